/*
 * Login reply whose user data arrives under the "datos" key.
 */
package com.velvenex.isquadacceso.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadstyling.entities.rest.RestBaseObject
import java.io.Serializable

class LoginResponse: RestBaseObject(), Serializable {
    @SerializedName("datos") var loginData: DatosLogin? = null

    /**
     * An OK base status without parsed datos still counts as failure.
     */
    override fun isOK(): Boolean {
        return super.isOK() && loginData != null
    }
}
