/*
 * Gson-mapped reply to an access query, holding the person's name, surname, photo URL,
 * accreditation type, access levels and category, any of which may be null.
 */
package com.velvenex.isquadacceso.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.entities.rest.RestBaseObject

data class ConsultaAccesoResponse(
    @SerializedName("nombre") val nombre: String?,
    @SerializedName("apellidos") val apellidos: String?,
    @SerializedName("url_foto") val urlFoto: String?,
    @SerializedName("tipo_acreditacion") val tipoAcreditacion: String?,
    @SerializedName("niveles_acceso") val niveles: String?,
    @SerializedName("categoria") val categoria: String?
    ): RestBaseObject() {

    /**
     * For example, nombre "A" with apellidos null gives "A", and both null give an empty string.
     */
    fun nombreCompleto(): String {
        // A missing name or surname is left out, with no joining space.
        return listOfNotNull(nombre, apellidos).joinToString(" ")
    }
}
