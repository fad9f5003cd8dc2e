/*
 * One location with id, name and button URL, as mapped from JSON by Gson.
 */
package com.velvenex.isquadacceso.entities.isquad

import com.google.gson.annotations.SerializedName

data class Ubicacion(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("urlBoton") val urlBoton: String
)
