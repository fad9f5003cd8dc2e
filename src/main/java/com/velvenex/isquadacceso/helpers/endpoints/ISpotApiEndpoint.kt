/*
 * Describes the iSpot web service to Retrofit: two form-encoded POST calls whose JSON replies Gson
 * parses into response objects, delivered as RxJava 2 Observables. Factory.create builds the proxy
 * from a caller's OkHttpClient and the base URL stored in RestConstants. The base URL is read when
 * create runs, so changing it affects only endpoints created afterwards.
 */
package com.velvenex.isquadacceso.helpers.endpoints

import com.velvenex.isquadacceso.entities.ispot.ISpotAddUserResponse
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadstyling.entities.ispot.ISpotClientesResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ISpotApiEndpoint {
    /**
     * The form field names come from RestConstants. pid, so and token fill those fields in
     * parameter order.
     */
    @FormUrlEncoded
    @POST("addUser")
    fun addUser(
        @Field(RestConstants.pushId) pid: String,
        @Field(RestConstants.os) so: String,
        @Field(RestConstants.firebaseToken) token: String
    ): Observable<ISpotAddUserResponse>

    @FormUrlEncoded
    @POST("clientesRRHH")
    fun clientesRRHH(@Field("sinParametro") sinParametro: String): Observable<ISpotClientesResponse>

    companion object Factory {
        fun create(client: OkHttpClient): ISpotApiEndpoint {
            // Retrofit requires the base URL to end with a slash. Relative paths such as addUser
            // are resolved against it.
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(RestConstants.iSpotBaseURL)
                .client(client)
                .build()

            return retrofit.create(ISpotApiEndpoint::class.java)
        }
    }
}
