/*
 * Gson-mapped event type with a name, two optional icon strings and a goal flag; icono and
 * iconoNegro may be null, so code reading them must handle a missing icon.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipoEventos(
        @SerializedName("id")
        val id: String,
        @SerializedName("nombre")
        var nombre: String,
        @SerializedName("icono")
        var icono: String?,
        @SerializedName("iconoNegro")
        var iconoNegro: String?,
        @SerializedName("isGol")
        val isGol: Boolean = false

) : Serializable
