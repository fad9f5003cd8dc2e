/*
 * Fetches the sports client list from the REST repository and publishes the outcome through
 * clientesReceived as a success or error Resource for observers.
 */
package com.velvenex.isquadstyling.modules.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadstyling.helpers.rest.AppException
import com.velvenex.isquadstyling.helpers.rest.RestApiCallback
import com.velvenex.isquadstyling.helpers.rest.RestRepository

class LoginIsquadViewModel : ViewModel() {

    val clientesReceived = MutableLiveData<Resource<List<ClienteRRHH>>>()

    fun callClientesRRHH() {
        RestRepository.getInstance().clientesRRHH(object: RestApiCallback<List<ClienteRRHH>> {
            override fun onSuccess(response: List<ClienteRRHH>) {
                // Assigning value rather than calling postValue requires this callback to run on
                // the main thread.
                clientesReceived.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable?) {
                var error = throwable?.localizedMessage
                // Falls back to toString when the message is null or empty; a null throwable gives
                // the text "null".
                if (error.isNullOrEmpty()) error = throwable.toString()
                clientesReceived.value = Resource.error(AppException(error))
            }
        })
    }
}
