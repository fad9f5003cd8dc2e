/*
 * Gson-mapped client entry with a name, connection URL and equipment type, each nullable until
 * set.
 */
package com.velvenex.isquadstyling.entities.ispot

import com.google.gson.annotations.SerializedName

class ClienteRRHH {
    var nombre: String? = null
    @SerializedName("url_conexion")
    var urlConexion: String? = null
    @SerializedName("tipo_equipacion")
    var tipoEquipacion: Int? = null
}
