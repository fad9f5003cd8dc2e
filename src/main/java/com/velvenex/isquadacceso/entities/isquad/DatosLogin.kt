/*
 * Login payload mapped by Gson: user identity, image, token, expiry value and locations.
 */
package com.velvenex.isquadacceso.entities.isquad

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key can still leave these fields null.
 */
data class DatosLogin(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("apellidos") val apellidos: String,
    @SerializedName("imagen") val imagen: String,
    @SerializedName("token") val token: String,
    @SerializedName("caducidad") val caducidad: String,
    @SerializedName("ubicaciones") val ubicaciones: List<Ubicacion>

)
