/*
 * Models the initial-data response Gson builds from JSON: a status with an optional error message,
 * catalogue lists read from Spanish keys, and a competitions URL, with isOK telling whether the
 * status marks success.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Seasons, competitions, modalities and pruebas are nullable while the other lists are not, so
 * readers must handle null for those four; competitions is a var and can be replaced after
 * parsing. The empty-string default for url_competiciones takes effect only when Kotlin code calls
 * the constructor without that argument.
 */
data class InitialDataResponse(val status: String,
                               val error: String?,
                               @SerializedName("temporadas") val seasons: ArrayList<Season>?,
                               @SerializedName("competiciones") var competitions: ArrayList<Competition>?,
                               @SerializedName("modalidades") val modalities: ArrayList<Modality>?,
                               @SerializedName("eventos") val eventos: ArrayList<TipoEventos>,
                               @SerializedName("pruebas") val pruebas: ArrayList<Prueba>?,
                               @SerializedName("provincias") val provinces: ArrayList<Province>,
                               @SerializedName("federacionProvincial") val federacionesProvinciales: ArrayList<FederacionProvincial>,
                               @SerializedName("federacionTerritorial") val federacionesTerritoriales: ArrayList<FederacionTerritorial>,
                               @SerializedName("paises") val countries: ArrayList<Country>,
                               @SerializedName("tipoDocumento") val documentTypes: ArrayList<DocumentType>,
                               @SerializedName("sexo") val sex: ArrayList<Sex>,
                               @SerializedName("url_competiciones") val url_competiciones: String = ""
) : Serializable {

        /**
         * Lowercases status in the default locale before comparing, so "OK", "Ok" and "ok" all
         * count as success, while any other text, such as "error", gives false.
         */
        fun isOK(): Boolean = status.toLowerCase(Locale.getDefault()) == "ok"
}
