/*
 * Holds shared mutable globals: the base URLs of both services and a ClienteRRHH that stays null
 * until assigned.
 */
package com.velvenex.isquadstyling.helpers.rest

import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH

class RestConstants {
    companion object {

        var iSquadBaseURL = "https://api.service-two.example/ws/"

        var iSpotBaseURL = "https://www.service-one.example/ws/"

        var cliente : ClienteRRHH? = null

    }
}
