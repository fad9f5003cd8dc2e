/*
 * Menu row holding a type, a name and an optional value.
 */
package com.velvenex.isquadstyling.entities.ispot

data class ISpotClientDataMenuItem(
        val type: String,
        var name: String,
        val value: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore these flags.
     */
    var header = false

    var bottomVisible = true
}
