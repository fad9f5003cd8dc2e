/*
 * Gson-mapped sex option read from the JSON keys id and nombre.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sex(
        @SerializedName("id")
        val id: String,
        @SerializedName("nombre")
        val nombre: String
) : Serializable {

    /**
     * Yields just nombre, so string conversion shows the label rather than the id.
     */
    override fun toString(): String {
        return nombre
    }
}
