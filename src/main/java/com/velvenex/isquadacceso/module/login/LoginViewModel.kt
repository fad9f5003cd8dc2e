/*
 * Sends login and initial-data requests through the shared RestRepository and publishes each
 * outcome as a Resource on a LiveData that the screen observes. Each call method hands the
 * repository an anonymous RestApiCallback. On success the callback wraps the response with
 * Resource.success. On failure it turns the Throwable into a message and wraps it in an
 * AppException with Resource.error. The two flows share no state, and each new result replaces the
 * previous value of its own LiveData.
 */
package com.velvenex.isquadacceso.module.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadacceso.entities.isquad.DatosInicialesResponse
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.helpers.rest.RestApiCallback
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import com.velvenex.isquadstyling.helpers.rest.AppException

class LoginViewModel : ViewModel() {

        /**
         * Holds the latest login outcome and stays empty until the first callLogin callback fires.
         */
        val loginReceived: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
        val datosInicialesReceived: MutableLiveData<Resource<DatosInicialesResponse>> =
                MutableLiveData()

        fun callLogin(user: String, password: String, uniqueID: String) {
                RestRepository.getInstance().login(user, password, uniqueID, object: RestApiCallback<LoginResponse> {
                        override fun onSuccess(response: LoginResponse) {
                                // Assigning value rather than posting it means the callback must
                                // arrive on the main thread.
                                loginReceived.value = Resource.success(response)
                        }

                        override fun onFailure(t: Throwable) {
                                var msg = ""
                                // The localized message is preferred. When it is null or empty,
                                // toString is used instead, so an IOException with no message
                                // yields just its class name, java.io.IOException.
                                if (t.localizedMessage.isNullOrEmpty()) {
                                        msg = t.toString()
                                } else {
                                        t.localizedMessage?.let { it ->
                                                msg = it
                                        }
                                }
                                loginReceived.value = Resource.error(AppException(msg))
                        }
                })
        }

        fun callDatosIniciales(token: String) {
                RestRepository.getInstance().datosIniciales(token, object: RestApiCallback<DatosInicialesResponse> {
                        override fun onSuccess(response: DatosInicialesResponse) {
                                // Each successful reply replaces the previous initial-data result,
                                // so observers only ever see the latest one.
                                datosInicialesReceived.value = Resource.success(response)
                        }

                        override fun onFailure(t: Throwable) {
                                var msg = ""
                                if (t.localizedMessage.isNullOrEmpty()) {
                                        msg = t.toString()
                                } else {
                                        t.localizedMessage?.let { it ->
                                                msg = it
                                        }
                                }
                                datosInicialesReceived.value = Resource.error(AppException(msg))
                        }
                })
        }
}
