/*
 * Gson-mapped season record whose active flag arrives as a string.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Season(
        @SerializedName("id")
        var identifier: String,
        @SerializedName("nombre")
        var name: String,
        @SerializedName("activa")
        val active: String
) : Serializable {

    /**
     * True only for exactly "1"; "0" or any other text gives false.
     */
    fun isActive() = active == "1"
}
