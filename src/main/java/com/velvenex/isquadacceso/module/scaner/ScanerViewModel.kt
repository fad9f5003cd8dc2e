/*
 * Runs the access query for a scanned credential and publishes its outcome as a Resource on
 * consultaAccesoReceived for the scanner screen to observe. The call goes through the shared
 * RestRepository with an anonymous callback. Success wraps the response, and failure turns the
 * Throwable into an AppException message.
 */
package com.velvenex.isquadacceso.module.scaner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadacceso.entities.isquad.ConsultaAccesoResponse
import com.velvenex.isquadacceso.helpers.rest.RestApiCallback
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import com.velvenex.isquadstyling.helpers.rest.AppException

class ScanerViewModel : ViewModel() {

        val consultaAccesoReceived: MutableLiveData<Resource<ConsultaAccesoResponse>> = MutableLiveData()


        fun callConsultaAcceso(token: String,
                               idAcreditacion: String,
                               idUbicacion: String,
                               esEntrada:String) {
                // The repository receives the arguments in the order token, credential id,
                // location id, direction, while ScanerFragment passes them by name.
                RestRepository.getInstance().consultaAcceso(token, idAcreditacion,
                        idUbicacion, esEntrada, object: RestApiCallback<ConsultaAccesoResponse> {
                        override fun onSuccess(response: ConsultaAccesoResponse) {
                                consultaAccesoReceived.value = Resource.success(response)
                        }

                        override fun onFailure(t: Throwable) {
                                var msg = ""
                                // A null or empty localized message falls back to toString. For
                                // example, a NullPointerException with no message yields
                                // java.lang.NullPointerException.
                                if (t.localizedMessage.isNullOrEmpty()) {
                                        msg = t.toString()
                                } else {
                                        t.localizedMessage?.let { it ->
                                                msg = it
                                        }
                                }
                                consultaAccesoReceived.value = Resource.error(AppException(msg))
                        }
                })
        }
}
