/*
 * Gson-mapped reply listing clients and menu attributes, judged by its status string.
 */
package com.velvenex.isquadstyling.entities.ispot

import com.google.gson.annotations.SerializedName

class ISpotClientesResponse {
    var status: String = ""
    var clientes: MutableList<ClienteRRHH> = ArrayList()
    @SerializedName("attributes")
    val menuItems: ArrayList<ISpotClientDataMenuItem> = ArrayList()

    /**
     * Exact, case-sensitive match, so "ok" or any other value fails.
     */
    fun isOK() = status == "OK"
}
