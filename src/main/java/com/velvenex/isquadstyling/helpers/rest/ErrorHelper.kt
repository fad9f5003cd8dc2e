/*
 * Declares a class whose companion object has no members.
 */
package com.velvenex.isquadstyling.helpers.rest

class ErrorHelper {
    companion object
}
