/*
 * A Serializable competition record filled by Gson. Fields with @SerializedName take the JSON key
 * that is given, so JSON "id" becomes idFase and "fase_grupo" becomes mixtoName. Fields without it
 * use their own names. Long and Int fields default to 0 when the key is absent.
 */
package com.velvenex.isquadstyling.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Competicion  : Serializable{

    @SerializedName("id_categoria")
    var idCategoria: Long = 0
    @SerializedName("id")
    var idFase: Long = 0
    var isPlaya: Boolean? = null
    @SerializedName("id_federacion_ambito")
    var idAmbito: Long = 0
    var aliasAmbito: String? = null
    @SerializedName("fase_grupo")
    var mixtoName: String? = null

    @SerializedName("id_competicion")
    var idCompeticion: Long = 0
    var torneoName: String? = null
    var categoriaName: String? = null
    @SerializedName("grupo")
    var grupoName: String?=null
    @SerializedName("fase")
    var faseName: String?=null
    @SerializedName("id_tipo_torneo")
    var tipoTorneo: Int = 0

}
