/*
 * Holds an error as text or a throwable; message() prefers the text, then the throwable's
 * localized message, and falls back to an empty string.
 */
package com.velvenex.isquadacceso.helpers.rest

class AppException(
    val string: String? = null,
    val throwable: Throwable? = null
) {
    fun message(): String = string ?: throwable?.localizedMessage ?: ""
}
