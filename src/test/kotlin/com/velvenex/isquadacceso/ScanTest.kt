/*
 * Robolectric tests that drive MainActivity through one scan and check its result screen, the
 * access the stub server recorded, and the expired-session path. Each test goes through scan(),
 * which logs in through TestServer.startMain, taps a location row, then taps entry or exit and
 * checks the scanner prompt. It then opens the scanner's camera and feeds it one synthetic QR
 * preview frame. After that the test waits for the navigation back to homeFragment or for the
 * error dialog. The server must already be started by @BeforeClass when scan() logs in.
 */
@file:Suppress("DEPRECATION") // android.hardware.Camera

package com.velvenex.isquadacceso

import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.rentetra.scanview.ScannerView
import com.rentetra.scanview.qrFrame
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.module.MainActivity
import com.velvenex.isquadacceso.module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the lazy property is enough: its initializer starts the server and points
            // every base URL at it, once per sandbox.
            TestServer.server
        }
    }

    /** Chooses the location at [position], presses Entrada or Salida and shows [code] to the camera. */
    private fun scan(position: Int, entrada: Boolean, code: String, token: String? = null): MainActivity {
        val activity = TestServer.startMain().get()
        // This runs after startMain has logged in, so it swaps only the stored token and copy()
        // keeps the other login fields; the next request the activity makes carries the swapped
        // token.
        token?.let { RestConstants.usuario!!.apply { loginData = loginData!!.copy(token = it) } }
        val navController = activity.findNavController(R.id.fragmentContainerView)
        // getChildAt counts only the rows that setup() has attached, so position must be one of
        // the laid-out rows.
        activity.findViewById<RecyclerView>(R.id.ubicacionRecyclerView).getChildAt(position)
            .findViewById<View>(R.id.ubicacionCardview).performClick()
        // Each tap navigates asynchronously, so the test waits for each destination before it
        // looks up the next fragment's views.
        TestServer.waitFor { navController.currentDestination?.id == R.id.homeFragment }
        activity.findViewById<View>(if (entrada) R.id.entradaTextView else R.id.salidaTextView).performClick()
        TestServer.waitFor { navController.currentDestination?.id == R.id.scanerFragment }
        val prompt = activity.getString(if (entrada) R.string.scan_entrada else R.string.scan_salida)
        assertEquals(prompt, activity.findViewById<TextView>(R.id.scannerTextView).text.toString())

        val scanner = activity.findViewById<ScannerView>(R.id.scannerView)
        // Firing surfaceCreated by hand is what makes the scanner open its camera; the camera
        // field is read only after this step.
        shadowOf(scanner).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(scanner.holder) }
        // The private field is read by its name "camera", so renaming it in ScannerView breaks
        // every scan test.
        val camera = ReflectionHelpers.getField<Camera>(scanner, "camera")
        // The frame is built at the camera's own preview size, so the scanner decodes it as a real
        // preview image carrying code.
        shadowOf(camera).invokePreviewCallback(qrFrame(code, camera.parameters.previewSize))
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun allowedAccreditationShowsTheGreenEntryResultForTenSeconds() {
        // Row 0 with entry and code 1003 is the allowed case. The recorded access below must show
        // location "1", entry true and allowed true.
        val activity = scan(0, true, "1003")
        TestServer.waitFor { activity.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.homeFragment }
        assertEquals(activity.getString(R.string.resultado_entrada), activity.text(R.id.resultadoTextView))
        assertEquals("Marta Ibáñez Cruz", activity.text(R.id.nombreTextView))
        assertEquals(ContextCompat.getColor(activity, R.color.green_900), activity.findViewById<TextView>(R.id.resultadoTextView).currentTextColor)
        val access = TestServer.server.accesses.last()
        // The fields are compared as strings, so the booleans must be rendered as "true".
        assertEquals(listOf("1003", "1", "true", "true"), listOf(access.idAcreditacion, access.idUbicacion, "${access.esEntrada}", "${access.allowed}"))

        val result = activity.findViewById<View>(R.id.resultadoConstraintLayout)
        assertEquals(View.VISIBLE, result.visibility)
        // The paused main looper only moves its fake clock on idleFor. Ten seconds of it must be
        // enough to hide the result panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, result.visibility)
    }

    @Test
    fun accreditationNotAllowedThereShowsTheRedDenialWithTheServerError() {
        // Row 1 with exit denies 1003, and the server's error text is shown where the name
        // normally goes.
        val activity = scan(1, false, "1003")
        TestServer.waitFor { activity.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.homeFragment }
        assertEquals(activity.getString(R.string.denegado), activity.text(R.id.resultadoTextView))
        assertEquals("La acreditación 1003 no da acceso a Tribuna", activity.text(R.id.nombreTextView))
        assertEquals(ContextCompat.getColor(activity, R.color.red_900), activity.findViewById<TextView>(R.id.resultadoTextView).currentTextColor)
        assertEquals(false, TestServer.server.accesses.last().esEntrada)
    }

    @Test
    fun expiredSessionShowsTheErrorAndGoesBackToLogin() {
        // The "caducado" token is swapped in after login, so the scan request is the call that
        // fails with the login error.
        val activity = scan(0, true, "1001", token = "caducado")
        TestServer.waitFor { TestServer.dialogTexts().contains(activity.getString(R.string.error_login)) }
        TestServer.clickDialog(WhichButton.POSITIVE)
        // The positive button must start LoginActivity; nextStartedActivity reads the intent the
        // activity launched.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
