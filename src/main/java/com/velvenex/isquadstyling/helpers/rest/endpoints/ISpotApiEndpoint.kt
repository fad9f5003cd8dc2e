/*
 * Declares the iSpot clientesRRHH call and a factory that turns it into a working Retrofit client,
 * posting one form-encoded field and returning the Gson-parsed ISpotClientesResponse as an RxJava
 * Observable.
 */
package com.velvenex.isquadstyling.helpers.rest.endpoints

import com.velvenex.isquadstyling.entities.ispot.ISpotClientesResponse
import com.velvenex.isquadstyling.helpers.rest.RestConstants
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ISpotApiEndpoint {
    @FormUrlEncoded
    @POST("clientesRRHH")
    fun clientesRRHH(@Field("sinParametro") sinParametro: String): Observable<ISpotClientesResponse>

    companion object Factory {
        // Builds a new Retrofit instance on each call on the given OkHttpClient, so timeouts and
        // interceptors come from the caller. The request is sent only when the returned Observable
        // is subscribed.
        fun create(client: OkHttpClient): ISpotApiEndpoint {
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
