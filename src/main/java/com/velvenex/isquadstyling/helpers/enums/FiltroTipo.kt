/*
 * Lists two filter kinds, PISTA and PLAYA, each given a number. The enum is Serializable.
 */
package com.velvenex.isquadstyling.helpers.enums

import java.io.Serializable

enum class FiltroTipo(tipo: Int) : Serializable {
    PISTA(1),
    PLAYA(2)
}
