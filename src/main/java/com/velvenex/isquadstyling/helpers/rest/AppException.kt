/*
 * Holds an error as text or a cause and resolves one message string.
 */
package com.velvenex.isquadstyling.helpers.rest

class AppException constructor(val string: String? = null, val throwable: Throwable? = null) {

    fun message(): String {
        // Prefers the explicit text, then the cause's localized message, then "" when both are
        // null.
        return string ?: throwable?.localizedMessage ?: ""
    }

}
