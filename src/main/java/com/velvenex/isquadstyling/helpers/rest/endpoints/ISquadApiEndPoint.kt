/*
 * Exposes the iSquad rolesFairPlay call through Retrofit, posting one form-encoded field and
 * delivering the Gson-parsed RolesFairPlayResponse through an RxJava Observable.
 */
package com.velvenex.isquadstyling.helpers.rest.endpoints

import com.velvenex.isquadstyling.entities.RolesFairPlayResponse
import com.velvenex.isquadstyling.helpers.rest.RestConstants
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ISquadApiEndPoint {
    @FormUrlEncoded
    @POST("rolesFairPlay")
    fun rolesFairPlay(@Field("sinParametro") sinParametro: String): Observable<RolesFairPlayResponse>

    companion object Factory {
        // Each call builds a new Retrofit instance on the caller's OkHttpClient. The relative path
        // rolesFairPlay is resolved against iSquadBaseURL, which Retrofit requires to end with a
        // slash.
        fun create(client: OkHttpClient): ISquadApiEndPoint {
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(RestConstants.iSquadBaseURL)
                .client(client)
                .build()

            return retrofit.create(ISquadApiEndPoint::class.java)
        }
    }
}
