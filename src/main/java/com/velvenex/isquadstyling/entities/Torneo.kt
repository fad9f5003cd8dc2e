/*
 * A Serializable tournament record with a name, ids, and a beach flag.
 */
package com.velvenex.isquadstyling.entities

import java.io.Serializable

class Torneo  : Serializable{
    var nombre_competicion: String? = null
    var id_competicion: Long = 0
    var id_categoria: Long = 0
    var isPlaya: Boolean = false
}
