/*
 * Menu entry carrying a type code, a name and an optional value.
 */
package es.velvenex.misquadarbitros.model.entities.ispot

data class ISpotClientDataMenuItem(
    val type: String,
    var name: String,
    val value: String?
) {
    /**
     * These flags are declared outside the constructor, so equals, hashCode and copy ignore them.
     */
    var header: Boolean = false
    var bottomVisible: Boolean = true
}
