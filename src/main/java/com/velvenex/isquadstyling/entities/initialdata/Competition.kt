/*
 * Holds one competition as read from JSON via Gson, with its category, surface, sex, minutes per
 * half and a list of phases, and is Serializable. name() turns the raw name into a display name on
 * first call and reuses it after.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord
import com.velvenex.isquadstyling.helpers.extensions.htmlFormatted
import java.io.Serializable

data class Competition(
    @SerializedName("id")
    val identifier: String,
    @SerializedName("nombre")
    var unformattedName: String,
    @SerializedName("categoria")
    var categoria: String?,
    @SerializedName("id_categoria")
    var id_categoria: String?,
    @SerializedName("orden_categoria")
    var orden_categoria: String?,
    @SerializedName("id_superficie")
    val id_superficie: String?,
    @SerializedName("sexo")
    val sexo: String?,
    @SerializedName("minutos_parte")
    val minutos_parte: String?,
    @SerializedName("fases")
    var phases: ArrayList<Phase>
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it. Changing
     * unformattedName after name() has run leaves the cached value unchanged.
     */
    private var formattedName: String? = null

    // Builds the display name once and caches it.
    fun name(): String {
        // The second replace undoes the doubling from the first, e.g. "a,b, c" becomes "a, b,  c",
        // then "a, b, c".
        formattedName = formattedName ?: unformattedName
                .replace(",", ", ")
                .replace(",  ", ", ")
                .htmlFormatted().capitalizeEachWord()
        // The fallback is needed because a mutable property can't be smart-cast to non-null.
        return formattedName ?: unformattedName
    }
}
