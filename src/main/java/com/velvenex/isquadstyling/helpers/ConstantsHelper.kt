/*
 * Gathers shared key strings, remote method names and spinner codes, plus three standalone helpers
 * that keep no state between calls. One helper URL-encodes text. Another renders a view into a
 * bitmap. The last reads the display's real pixel width.
 */
package com.velvenex.isquadstyling.helpers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.view.View
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ConstantsHelper {
    companion object {
        const val pushOS = "ANDROID"
        const val pushId = "PUSH_ID"
        const val type = "type"
        const val timeZone = "timeZone"
        const val token = "token"
        const val clienteJson = "cliente"
        const val usuarioLogin = "usuario"
        const val idRol = "idRol"
        const val idHorario = "horarioVerano"
        const val autoLogin = "autoLogin"
        const val registeredFirebaseToken = "registeredFirebaseToken"
        const val broadCastFragmentIndexChange = "broadCastFragmentIndexChange"
        const val backToRoot = "backToRoot"
        const val sendNotificacion = "sendNotificacion"
        const val iSpotClientId = "62"
        const val iSpotSystem = "android"
        const val iSpotMainAds = "iSpotMainAds"
        const val iSpotTopAdsImageUrl = "iSpotTopAdsImageUrl"
        const val iSpotTopAdsLinkUrl = "iSpotTopAdsLinkUrl"
        const val iSpotBottomAdsImageUrl = "iSpotBottomAdsImageUrl"
        const val iSpotBottomAdsLinkUrl = "iSpotBottomAdsLinkUrl"
        const val iSpotAlreadySent = "iSpotAlreadySent"

        const val urlServicio = "urlServicio"

        /* Metodos para la app MISQUAD */
        const val MISQUAD_INITIAL_DATA = "datosInicialesEntrenadores"
        const val MISQUAD_LOGIN = "loginEntrenadores"
        const val MISQUAD_PARTIDOS_EQUIPO = "partidosEquipoEntrenadores"
        const val MISQUAD_DETALLES_ALINEACION = "detallesPartidoAlineacion"
        const val MISQUAD_DATOS_INFORMES = "informeArbitrosPartido"
        const val MISQUAD_ENVIAR_INFORME = "setValoracionEntrenador"
        const val MISQUAD_DOCUMENTOS_JUGADOOR = "documentosJugador"
        const val MISQUAD_PARTIDOS_ALINEACION = "partidosAlineacion"
        const val MISQUAD_PARTIDOS_ACTA = "partidosEquipoActa"
        const val MISQUAD_SEND_ALINEACION = "enviarAlineacionEquipo"

        /* Parametros para los servicios */
        const val PARAM_CLIENTES = "clientesRRHH"

        /* Tipo de spinners */
        const val TIPO_SPINNER_ROJO = 1
        const val TIPO_SPINNER_BLANCO = 2

        const val warningEmail = "soporte@empresa.example"

        /**
         * A null input returns an empty string instead of throwing. Encoding is form-style, so "a
         * b&c" becomes "a+b%26c". The checked UnsupportedEncodingException is rethrown unchecked.
         */
        fun urlEncode(s: String?): String {
            if (s == null) {
                return ""
            }
            try {
                return URLEncoder.encode(s, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e.message, e)
            }
        }

        /**
         * The bitmap takes the view's current width and height, so the view must already be laid
         * out. A zero size makes createBitmap throw.
         */
        fun getScreenShot(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bgDrawable = view.background
            // Drawable.draw returns Unit, so the elvis branch runs only when the view has no
            // background. In that case the canvas is filled white before the view is painted on
            // top.
            bgDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            return bitmap
        }

        /**
         * A null activity yields 0. getRealSize reports the full display size in the current
         * orientation without subtracting system bars.
         */
        fun getScreenWidth(act: Activity?): Int {
            return act?.let {
                val display = it.windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                size.x
            } ?: 0
        }
    }
}
