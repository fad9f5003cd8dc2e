/*
 * Gson-mapped reply carrying the list of locations read from the "ubicaciones" key.
 */
package com.velvenex.isquadacceso.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.entities.rest.RestBaseObject

class DatosInicialesResponse(
    @SerializedName("ubicaciones") val ubicaciones: List<Ubicacion>
    ): RestBaseObject() {
}
