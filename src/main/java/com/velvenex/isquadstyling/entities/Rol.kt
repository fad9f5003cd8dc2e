/*
 * Serializable role with a nullable id and name, both mutable.
 */
package com.velvenex.isquadstyling.entities

import java.io.Serializable

class Rol : Serializable {
    var id: String? = null
    var nombre: String? = null
}
