/*
 * Gson-mapped category: id can be freely set, while nombre is exposed read-only through getNombre.
 */
package com.velvenex.isquadstyling.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Categoria : Serializable {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("nombre")
    private var nombre: String? = null

    fun getNombre(): String? = nombre
}
