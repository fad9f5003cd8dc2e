/*
 * Models a group parsed by Gson from the id, nombre and id_tipo_torneo keys, and builds a display
 * form of its raw name on the first call to name, keeping it for later calls.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord
import com.velvenex.isquadstyling.helpers.extensions.htmlFormatted
import java.io.Serializable

data class Group(
    @SerializedName("id")
    val identifier: String,
    @SerializedName("nombre")
    var unformattedName: String,
    @SerializedName("id_tipo_torneo")
    var id_tipo_torneo: String?
) : Serializable {

    /**
     * Cache for name(); being outside the constructor, it takes no part in equals, hashCode or
     * copy, and once set it is not rebuilt if unformattedName changes.
     */
    private var formattedName: String? = null

    /**
     * Comma spacing is normalized in two passes: "a,b" becomes "a, b", while "a, b" first becomes
     * "a,  b" and the second replace brings it back to "a, b".
     */
    fun name(): String =
        formattedName ?: unformattedName.replace(",", ", ").replace(",  ", ", ")
                .htmlFormatted()
                .capitalizeEachWord().also { formattedName = it } ?: unformattedName
}
