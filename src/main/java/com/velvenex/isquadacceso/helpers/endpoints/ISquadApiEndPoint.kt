/*
 * Describes the iSquad access-control service to Retrofit: form-encoded POST calls for login,
 * initial data and an access check. Each reply is parsed by Gson into its response type and
 * emitted through an RxJava 2 Observable. The Factory takes the base URL as an argument, so one
 * client can be built per server address.
 */
package com.velvenex.isquadacceso.helpers.endpoints

import com.velvenex.isquadacceso.entities.isquad.ConsultaAccesoResponse
import com.velvenex.isquadacceso.entities.isquad.DatosInicialesResponse
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ISquadApiEndPoint {
    /**
     * Sends the user, password and uniqueID as form fields named usuario, password and uniqueID.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("usuario") user: String,
        @Field("password") pass: String,
        @Field("uniqueID") uniqueID: String
    ): Observable<LoginResponse>

    @FormUrlEncoded
    @POST("datosIniciales")
    fun datosIniciales(@Field("token") token: String): Observable<DatosInicialesResponse>

    /**
     * Every value is sent as a string, including esEntrada. The caller therefore chooses how the
     * entry-or-exit flag is written.
     */
    @FormUrlEncoded
    @POST("consultarAcceso")
    fun consultarAcceso(
        @Field("token") token: String,
        @Field("idAcreditacion") idAcreditacion: String,
        @Field("idUbicacion") idUbicacion: String,
        @Field("esEntrada") esEntrada: String
    ): Observable<ConsultaAccesoResponse>

    companion object Factory {
        // baseUrl must end with a slash for Retrofit to accept it and resolve paths like login
        // beneath it.
        fun create(client: OkHttpClient, baseUrl: String): ISquadApiEndPoint {
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build()

            return retrofit.create(ISquadApiEndPoint::class.java)
        }
    }
}
