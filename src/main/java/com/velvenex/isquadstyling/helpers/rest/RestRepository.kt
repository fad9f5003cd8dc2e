/*
 * Provides a singleton REST gateway to two services, whose endpoint proxies share one OkHttp
 * client with 15-second timeouts. Each public request disposes its previous subscription (kept in
 * the base class) and runs through call(), which works on the IO scheduler and delivers results on
 * the main thread. An OK response passes its list to the caller; a non-OK one reports failure with
 * a null cause.
 */
package com.velvenex.isquadstyling.helpers.rest

import com.velvenex.isquadstyling.entities.Rol
import com.velvenex.isquadstyling.entities.RolesFairPlayResponse
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.entities.ispot.ISpotClientesResponse
import com.velvenex.isquadstyling.helpers.rest.endpoints.ISpotApiEndpoint
import com.velvenex.isquadstyling.helpers.rest.endpoints.ISquadApiEndPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class RestRepository : RestBaseRepository() {

    companion object {

        /**
         * getInstance creates this on first call and returns it afterward until resetInstance
         * replaces it.
         */
        private var mInstance: RestRepository? = null

        fun getInstance(): RestRepository {
            if (mInstance == null) {
                mInstance =
                    RestRepository()
            }
            return mInstance!!
        }

        /**
         * Swaps in a new instance with new clients; subscriptions held by the old instance are not
         * disposed here.
         */
        fun resetInstance(): RestRepository {
            mInstance =
                RestRepository()
            mInstance!!.iniciar()
            return mInstance!!
        }

    }

    /**
     * Builds the services at construction so the lateinit fields are set before any request reads
     * them.
     */
    init {
        iniciar()
    }

    private lateinit var iSpotService: ISpotApiEndpoint
    private lateinit var iSquadService: ISquadApiEndPoint

    /**
     * Both services share the client built here, so its 15-second timeouts apply to every request.
     */
    private fun iniciar() {

        var client: OkHttpClient? = null

        try {
            client = OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS).build()
        } catch (e: NoSuchAlgorithmException) {
            client = OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS).build()
        } catch (e: KeyManagementException) {
            client = OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS).build()
        }

        if (client != null) {
            iSpotService = ISpotApiEndpoint.create(client)
            iSquadService = ISquadApiEndPoint.create(client)
        }

    }

    /**
     * Runs the work on the IO scheduler and sends success or error to apiCallback on the main
     * thread, returning the Disposable for cancelling; null arguments throw
     * IllegalArgumentException first.
     */
    private fun <T> call(
        observable: Observable<T>?,
        apiCallback: RestApiCallback<T>?
    ): Disposable {
        if (observable == null) throw IllegalArgumentException("Observable must not be null.")

        if (apiCallback == null) throw IllegalArgumentException("Callback must not be null.")

        return observable
            .subscribeOn(Schedulers.io()) // IO thread
            .observeOn(AndroidSchedulers.mainThread()) // Android UI thread
            .subscribe(
                { response: T ->
                    apiCallback.onSuccess(response)
                }
            ) { t: Throwable? -> apiCallback.onFailure(t) }
    }

    fun clientesRRHH(callback: RestApiCallback<List<ClienteRRHH>>) {
        // Cancels any in-flight customer request so only the latest call's callback fires; a null
        // field on the first call skips this.
        clientesRRHHDisposable?.dispose()

        clientesRRHHDisposable = call(iSpotService.clientesRRHH(""), object :
            RestApiCallback<ISpotClientesResponse> {
            override fun onSuccess(response: ISpotClientesResponse) {
                // Anything other than OK is reported as onFailure(null), so callers must handle a
                // missing cause.
                if (response.isOK())
                    callback.onSuccess(response.clientes)
                else
                    callback.onFailure(null)
            }

            override fun onFailure(throwable: Throwable?) {
                callback.onFailure(throwable)
            }
        })
    }

    fun rolesFairPlay(callback: RestApiCallback<List<Rol>>) {
        // Uses the same dispose-then-replace pattern as clientesRRHH, keeping overlapping role
        // requests from both reaching callbacks.
        rolesFairPlayDisposable?.dispose()

        rolesFairPlayDisposable = call(iSquadService.rolesFairPlay(""), object :
            RestApiCallback<RolesFairPlayResponse> {
            override fun onSuccess(response: RolesFairPlayResponse) {
                if (response.isOK())
                    callback.onSuccess(response.roles)
                else
                    callback.onFailure(null)
            }

            override fun onFailure(throwable: Throwable?) {
                callback.onFailure(throwable)
            }
        })
    }

}
