/*
 * Pairs a document type id with its name, read from JSON via Gson and Serializable.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentType(
        @SerializedName("id")
        val id: String,
        @SerializedName("nombre")
        val nombre: String) : Serializable {
    override fun toString(): String {
        // Text form is the raw name, not capitalised.
        return nombre
    }
}
