/*
 * Holds one territorial federation record that Gson builds from JSON, binding each property to the
 * key in its SerializedName; flags such as activa and isTerritorial stay strings, and Serializable
 * lets instances go through Java serialization.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord

data class FederacionTerritorial(
        @SerializedName("id") val id: String,
        @SerializedName("nombre") val nombre: String,
        @SerializedName("idTerritorial") val idTerritorial: String,
        @SerializedName("nombreMovil") val nombreMovil: String,
        @SerializedName("isTerritorial") val isTerritorial: String,
        @SerializedName("emailSoporte") val emailSoporte: String?,
        @SerializedName("asunto") val asunto: String?,
        @SerializedName("activa") val activa: String,
        @SerializedName("urlImagen") val urlImagen: String,
        @SerializedName("idClienteIspot") val idClienteIspot: String?) : Serializable {
    /**
     * Shows the name with each word capitalized instead of the data-class listing of all fields.
     */
    override fun toString(): String {
        return nombre.capitalizeEachWord()
    }
}
