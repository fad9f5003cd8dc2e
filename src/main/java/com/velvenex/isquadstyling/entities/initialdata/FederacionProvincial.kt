/*
 * Describes a provincial federation as read from JSON via Gson, and is Serializable. Fields such
 * as isTerritorial and activa stay strings as received, so any flag check must compare text.
 * idClienteIspot is the only field that may be null.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord

data class FederacionProvincial(
        @SerializedName("id")
        val id: String,
        @SerializedName("nombre")
        val nombre: String,
        @SerializedName("idTerritorial")
        val idTerritorial: String,
        @SerializedName("nombreMovil")
        val nombreMovil: String,
        @SerializedName("isTerritorial")
        val isTerritorial: String,
        @SerializedName("activa")
        val activa: String,
        @SerializedName("urlImagen")
        val urlImagen: String,
        @SerializedName("idClienteIspot")
        val idClienteIspot: String?) : Serializable {
    override fun toString(): String {
        // Text form shows nombre through capitalizeEachWord, not nombreMovil.
        return nombre.capitalizeEachWord()
    }
}
