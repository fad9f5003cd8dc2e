/*
 * Holds a country code with its Spanish and English names, read from JSON via Gson and
 * Serializable; its text form is the Spanish name.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.velvenex.isquadstyling.helpers.extensions.capitalizeEachWord

data class Country(
        @SerializedName("codigo")
        val codigo: String,
        @SerializedName("nombre")
        val nombre: String,
        @SerializedName("nombreIngles")
        val nombreIngles: String) : Serializable {
    override fun toString(): String {
        // Only nombre is used here, passed through capitalizeEachWord; nombreIngles is never read.
        return nombre.capitalizeEachWord()
    }
}
