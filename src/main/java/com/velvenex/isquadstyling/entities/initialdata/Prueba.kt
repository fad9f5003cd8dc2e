/*
 * Maps an event from JSON, with every field except the id optional and all dates held as text. The
 * derived date fields stay null until init() runs, which parses the dates into Date values and
 * display strings.
 */
package com.velvenex.isquadstyling.entities.initialdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Prueba(
    @SerializedName("id")
    val id: String,
    @SerializedName("nombre")
    val nombre: String?,
    @SerializedName("descripcion")
    val descripcion: String?,
    @SerializedName("fechaIni")
    val fechaIni: String?,
    @SerializedName("fechaFin")
    val fechaFin: String?,
    @SerializedName("fechaIniInscripcion")
    val fechaIniInscripcion: String?,
    @SerializedName("fechaFinInscripcion")
    val fechaFinInscripcion: String?,
    @SerializedName("direccion")
    val direccion: String?,
    @SerializedName("codigoPostal")
    val codigoPostal: String?,
    @SerializedName("poblacion")
    val poblacion: String?,
    @SerializedName("latitud")
    val latitud: String?,
    @SerializedName("longitud")
    val longitud: String?,
    @SerializedName("personaContacto")
    val personaContacto: String?,
    @SerializedName("emailContacto")
    val emailContacto: String?,
    @SerializedName("precio")
    val precio: String?,
    @SerializedName("urlEvento")
    val urlEvento: String?,
    @SerializedName("observacion")
    val observacion: String?,
    @SerializedName("urlInscripcion")
    val urlInscripcion: String?): Serializable {

    /**
     * Display forms in dd/MM/yyyy HH:mm, filled by init(); the seconds from the source text are
     * dropped.
     */
    var fechaIniStr: String? = null
    var fechaFinStr: String? = null
    var fechaIniInscripcionStr: String? = null
    var fechaFinInscripcionStr: String? = null
    var fechaIniDate: Date? = null
    var fechaFinDate: Date? = null
    /**
     * init() never sets this value.
     */
    var distancia: Double? = null

    @Throws(ParseException::class)
    fun init() {

        // Both formatters use the device locale; sdf reads the source format with seconds, and
        // sdf2 writes the shorter display form.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdf2 = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

        // Each date is handled only when present, so a missing one leaves its fields null; a
        // malformed one throws ParseException and leaves the fields set before it in place.
        if (fechaIni != null) {
            fechaIniDate = sdf.parse(fechaIni)
            fechaIniStr = sdf2.format(fechaIniDate!!)
        }
        if (fechaFin != null) {
            fechaFinDate = sdf.parse(fechaFin)
            fechaFinStr = sdf2.format(fechaFinDate!!)
        }
        // Registration dates keep only their display string; the parsed Date lives in a local
        // variable.
        if (fechaIniInscripcion != null) {
            val fechaIniInscripcionDate = sdf.parse(fechaIniInscripcion)
            fechaIniInscripcionStr = sdf2.format(fechaIniInscripcionDate!!)
        }
        if (fechaFinInscripcion != null) {
            val fechaFinInscripcionDate = sdf.parse(fechaFinInscripcion)
            fechaFinInscripcionStr = sdf2.format(fechaFinInscripcionDate!!)
        }
    }
}
