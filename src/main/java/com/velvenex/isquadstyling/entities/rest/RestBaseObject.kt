/*
 * Base response whose isOK is true only for status "ok" in any letter case, and false when status
 * is null.
 */
package com.velvenex.isquadstyling.entities.rest

open class RestBaseObject {
    open fun isOK(): Boolean = status?.lowercase().equals("ok")

    var error: String? = null
        private set
    var status: String? = null
        private set
}
