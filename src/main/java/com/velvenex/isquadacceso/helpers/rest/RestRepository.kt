/*
 * Wraps two remote services behind one shared repository instance, built from a single
 * OkHttpClient with 15-second read, write and connect timeouts. Each public request runs through
 * call(), which subscribes on the io scheduler and delivers results on the Android main thread.
 * Before it starts, each request disposes the previous subscription of the same kind, so only the
 * latest one reaches its callback. Responses are checked with isOK() and their error strings are
 * mapped to ErrorHelper errors. Successful login and datosIniciales responses replace the shared
 * RestConstants.ubicaciones list, and consultaAcceso stores its response in
 * RestConstants.resultadoScanner.
 */
package com.velvenex.isquadacceso.helpers.rest

import android.util.Log
import com.velvenex.isquadacceso.entities.ispot.ISpotAddUserResponse
import com.velvenex.isquadacceso.entities.isquad.ConsultaAccesoResponse
import com.velvenex.isquadacceso.entities.isquad.DatosInicialesResponse
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.helpers.endpoints.ISpotApiEndpoint
import com.velvenex.isquadacceso.helpers.endpoints.ISquadApiEndPoint
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.entities.ispot.ISpotClientesResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class RestRepository : RestBaseRepository() {

    /**
     * Set in iniciar(); reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iSpotService: ISpotApiEndpoint

    /**
     * Assigned only when RestConstants.miSquadBaseUrl is non-null, so login, datosIniciales and
     * consultaAcceso throw if it was null when iniciar() last ran.
     */
    private lateinit var miSquadService: ISquadApiEndPoint

    companion object {
        private var mInstance: RestRepository? = null

        /**
         * Creates the instance on first use; later calls return that same instance even if the
         * base URL has changed since then.
         */
        fun getInstance(): RestRepository {
            if (mInstance == null) {
                mInstance = RestRepository()
            }
            return mInstance!!
        }

        /**
         * Replaces the shared instance so both services are rebuilt from the current base URL. The
         * constructor's init already runs iniciar(), so setup runs a second time here. Callers
         * still holding the old instance keep its old services.
         */
        fun resetInstance(): RestRepository {
            mInstance = RestRepository()
            mInstance!!.iniciar()
            return mInstance!!
        }
    }

    init {
        iniciar()
    }

    /**
     * Uses the platform's default trust algorithm, and init with a null KeyStore selects the
     * system default trust store. It returns the first trust manager, or null after logging if the
     * algorithm or key store is unavailable.
     */
    private fun provideX509TrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            return trustManagerFactory.trustManagers[0] as X509TrustManager
        } catch (e: NoSuchAlgorithmException) {
            Log.e(javaClass.simpleName, "not trust manager available", e)
        } catch (e: KeyStoreException) {
            Log.e(javaClass.simpleName, "not trust manager available", e)
        }
        return null
    }

    /**
     * All three branches build the same client with 15-second timeouts.
     */
    private fun iniciar() {
        var client: OkHttpClient? = null
        try {
            client = OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS).build()
        } catch (e: NoSuchAlgorithmException) {
            client = OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS).build()
        } catch (e: KeyManagementException) {
            client = OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS).build()
        }
        client?.let {
            iSpotService = ISpotApiEndpoint.Factory.create(client)
            // Without a base URL, miSquadService stays unassigned rather than being built against
            // a missing host.
            RestConstants.miSquadBaseUrl?.let {
                miSquadService = ISquadApiEndPoint.Factory.create(client, it)
            }
        }
    }

    /**
     * The network work runs on Schedulers.io(), and both callbacks fire on the main thread, so
     * callers may touch views directly. The returned Disposable is how the public methods cancel
     * an earlier request.
     */
    private fun <T> call(observable: Observable<T>?, apiCallback: RestApiCallback<T>): Disposable {
        requireNotNull(observable) { "Observable must not be null." }
        requireNotNull(apiCallback) { "Callback must not be null." }
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result: T -> apiCallback.onSuccess(result) },
                        { throwable -> apiCallback.onFailure(throwable) }
                )
    }

    fun addUser(callback: NoParametersRestApiCallback, token: String, pid: String) {
        Log.e("addUser:", pid)
        // Disposing the earlier subscription first drops a stale addUser result, so it never
        // reaches its callback.
        addUserDisposable?.dispose()
        addUserDisposable = call(iSpotService.addUser(pid, "android", token),
            object : RestApiCallback<ISpotAddUserResponse> {
                override fun onSuccess(response: ISpotAddUserResponse) {
                    // A response that arrives but is not OK is turned into a failure carrying
                    // ErrorHelper.iSpotAddUserError.
                    if (response.isOK()) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(Error(ErrorHelper.iSpotAddUserError))
                    }

                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }

            }
        )
    }

    fun clientesRRHH(callback: RestApiCallback<List<ClienteRRHH>>) {
        clientesRRHHDisposable?.dispose()
        clientesRRHHDisposable = call(
            iSpotService.clientesRRHH(""),
            object : RestApiCallback<ISpotClientesResponse> {
                override fun onSuccess(response: ISpotClientesResponse) {
                    if (response.isOK()) {
                        // Only the clientes list is passed on; the envelope itself is dropped.
                        callback.onSuccess(response.clientes)
                    } else {
                        callback.onFailure(Error(ErrorHelper.iSpotClientesError))
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            }
        )
    }

    fun login(user: String, pass: String, uniqueID: String, callback: RestApiCallback<LoginResponse>) {
        loginDisposable?.dispose()
        // All three credentials are trimmed first, so " ana " is sent as "ana".
        loginDisposable = call(miSquadService.login(user.trim(), pass.trim(), uniqueID.trim()),
            object : RestApiCallback<LoginResponse> {
                override fun onSuccess(response: LoginResponse) {
                    // The shared locations are replaced only when the login is OK and carries a
                    // non-null ubicaciones list; otherwise the list from an earlier call stays as
                    // it was.
                    if (response.isOK() && response.loginData != null) {
                        if (response.loginData != null && response.loginData?.ubicaciones != null) {
                            response.loginData?.ubicaciones?.let {
                                RestConstants.ubicaciones.clear()
                                RestConstants.ubicaciones.addAll(it)
                            }
                        }
                        callback.onSuccess(response)
                    } else {
                        // SESSION_EXPIRED is compared through its toString(), and on a match the
                        // server's own error string becomes the message; any other error becomes
                        // loginNoValido.
                        if (response.error == ErrorHelper.SESSION_EXPIRED.toString()) {
                            callback.onFailure(Error(response.error))
                        } else {
                            callback.onFailure(Error(ErrorHelper.loginNoValido))
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // The transport throwable is discarded and replaced with
                    // ErrorHelper.loginError, so callers never see the underlying cause.
                    callback.onFailure(Error(ErrorHelper.loginError))
                }

            }
        )
    }

    fun datosIniciales(token: String, callback: RestApiCallback<DatosInicialesResponse>) {
        datosInicialesDisposable?.dispose()
        datosInicialesDisposable = call(miSquadService.datosIniciales(token),
            object : RestApiCallback<DatosInicialesResponse> {
                override fun onSuccess(response: DatosInicialesResponse) {
                    if (response.isOK()) {
                        // Clearing before adding makes the shared list mirror this response
                        // instead of accumulating across calls; without locations the list stays.
                        response.ubicaciones?.let {
                            RestConstants.ubicaciones.clear()
                            RestConstants.ubicaciones.addAll(it)
                        }
                        callback.onSuccess(response)
                    } else {
                        // Same mapping as login: an expired session keeps the server string, and
                        // any other failure reports loginNoValido.
                        if (response.error == ErrorHelper.SESSION_EXPIRED.toString()) {
                            callback.onFailure(Error(response.error))
                        } else {
                            callback.onFailure(Error(ErrorHelper.loginNoValido))
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // Network or parsing failures become ErrorHelper.initialDataError.
                    callback.onFailure(Error(ErrorHelper.initialDataError))
                }

            }
        )
    }

    fun consultaAcceso(token: String, idAcreditacion: String, idUbicacion: String, esEntrada: String, callback: RestApiCallback<ConsultaAccesoResponse>) {
        consultaAccesoDisposable?.dispose()
        consultaAccesoDisposable = call(miSquadService.consultarAcceso(token, idAcreditacion, idUbicacion, esEntrada),
            object : RestApiCallback<ConsultaAccesoResponse> {
                override fun onSuccess(response: ConsultaAccesoResponse) {
                    // The response is stored before the OK check, so
                    // RestConstants.resultadoScanner also holds responses that are not OK.
                    RestConstants.resultadoScanner = response
                    if (response.isOK()) {
                        callback.onSuccess(response)
                    } else {
                        // Unlike login, an expired session here reports loginNoValido rather than
                        // the server string.
                        if (response.error == ErrorHelper.SESSION_EXPIRED.toString()) {
                            callback.onFailure(Error(ErrorHelper.loginNoValido))
                        } else {
                            // Any other response that is not OK is still delivered through
                            // onSuccess, so callers must check isOK() themselves.
                            callback.onSuccess(response)
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // Transport failures become ErrorHelper.consultaAccesoError, and
                    // resultadoScanner keeps its previous value.
                    callback.onFailure(Error(ErrorHelper.consultaAccesoError))
                }

            }
        )
    }

}
