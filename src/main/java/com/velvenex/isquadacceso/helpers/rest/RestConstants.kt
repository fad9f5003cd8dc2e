/*
 * Holds process-wide mutable state in a companion object: base URLs for two services, the chosen
 * client, its locations and selection, the access type, the logged-in user and the last scan
 * result, plus fixed keys. Any code can read or overwrite these values, and each one stays until
 * it is reassigned or the process ends.
 */
package com.velvenex.isquadacceso.helpers.rest

import com.velvenex.isquadacceso.entities.isquad.ConsultaAccesoResponse
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.entities.isquad.Ubicacion
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH

class RestConstants {
    companion object {
        /**
         * Declared var, like the iSpot URL, so it can be reassigned at runtime.
         */
        var miSquadBaseUrl: String = "https://service-a.example/ws/"
        var iSpotBaseURL = "https://service-b.example/ws/"

        var cliente: ClienteRRHH? = null
        /**
         * Starts as an empty list rather than null, so it can be iterated before any locations are
         * added.
         */
        var ubicaciones: MutableList<Ubicacion> = mutableListOf()

        var ubicacionSelected: Ubicacion? = null
        var tipoAcceso: Int? = null

        var usuario: LoginResponse? = null
        var resultadoScanner: ConsultaAccesoResponse? = null


        /**
         * These are fixed keys and compile-time constants, unlike the mutable fields above.
         */
        const val pushId = "id_push"
        const val firebaseToken = "token_firebase"
        const val os = "so"
    }
}
