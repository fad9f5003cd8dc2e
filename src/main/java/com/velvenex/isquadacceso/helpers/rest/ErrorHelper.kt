/*
 * Supplies default error texts for the user, each read from the app's string resources through the
 * application instance, plus a numeric code for an expired session.
 */
package com.velvenex.isquadacceso.helpers.rest

import com.velvenex.isquadacceso.Application
import com.velvenex.isquadacceso.R

class ErrorHelper {
    companion object {
        /**
         * These are getters rather than stored values, so nothing is resolved when the class loads
         * and each read looks up the string again in the current resources.
         */
        val iSpotDirectAdsError: String
            get() = Application.instance.getString(R.string.ispot_direct_ads_default_error)
        val iSpotNotificationsError: String
            get() = Application.instance.getString(R.string.ispot_notifications_default_error)
        val iSpotAddUserError: String
            get() = Application.instance.getString(R.string.ispot_add_user_default_error)
        val iSpotClientDataError: String
            get() = Application.instance.getString(R.string.ispot_client_data_default_error)
        val iSpotClientesError: String
            get() = Application.instance.getString(R.string.ispot_clientes_error)

        val loginNoValido: String
            get() = Application.instance.getString(R.string.login_user_pass_error)
        val loginError: String
            get() = Application.instance.getString(R.string.login_conexion)
        val initialDataError: String
            get() = Application.instance.getString(R.string.datos_iniciales_error)
        val consultaAccesoError: String
            get() = Application.instance.getString(R.string.consulta_acceso_error)
        /**
         * This is a compile-time constant, unlike the texts above, so reading it needs no
         * application context.
         */
        const val SESSION_EXPIRED = 2001
    }
}
