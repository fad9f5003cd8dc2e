/*
 * Drives LoginActivity against TestServer's stub login. A blank form must alert without sending
 * anything, and a wrong password must show the error without navigating. Right credentials load
 * the locations and ask whether to keep the session; saying yes opens MainActivity and stores the
 * user as JSON. With a saved session the form is skipped, unless the stored token is unknown to
 * the server.
 */
package com.velvenex.isquadacceso

import android.widget.EditText
import com.afollestad.materialdialogs.WhichButton
import com.google.gson.Gson
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import com.velvenex.isquadacceso.module.MainActivity
import com.velvenex.isquadacceso.module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    private val prefs get() = getPrefs(RuntimeEnvironment.getApplication())

    /**
     * Each call builds a new activity, so state from earlier calls does not carry over.
     */
    private fun send(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.userEditText).setText(user)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<android.view.View>(R.id.entrarCardView).performClick()
        return activity
    }

    /**
     * peek leaves the intent queued, so later calls see the same started activity.
     */
    private fun startedClass(activity: LoginActivity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun blankFieldsShowTheAlertAndSendNothing() {
        // resetInstance returns the fresh repository. A null loginDisposable afterwards proves no
        // request was made.
        val repository = RestRepository.resetInstance()
        // A single space as the user still counts as blank input here.
        send(" ", "")
        assertTrue(TestServer.dialogTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.usuario_password)))
        assertNull(repository.loginDisposable)
    }

    @Test
    fun wrongPasswordShowsTheErrorAlert() {
        val activity = send("control1", "mala")
        val error = activity.getString(R.string.error_login)
        TestServer.waitFor { TestServer.dialogTexts().contains(error) }
        assertNull(startedClass(activity))
    }

    @Test
    fun rightCredentialsAskToKeepTheSessionThenOpenMain() {
        // Clears the shared list so the two names asserted below can only come from this login.
        RestConstants.ubicaciones.clear()
        val activity = send("control1", "clave1")
        val question = activity.getString(R.string.desc_aler_session)
        TestServer.waitFor { TestServer.dialogTexts().contains(question) }
        assertEquals(listOf("Puerta Norte", "Tribuna"), RestConstants.ubicaciones.map { it.nombre })

        // Confirming keeps the session: autoLogin is set and the logged-in user is saved.
        TestServer.clickDialog(WhichButton.POSITIVE)
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        assertTrue(prefs.getBoolean("autoLogin", false))
        // The stored JSON must round-trip to a LoginResponse whose token equals the one now in
        // RestConstants.
        val saved = Gson().fromJson(prefs.getString("usuario", null), LoginResponse::class.java)
        assertEquals(RestConstants.usuario!!.loginData!!.token, saved.loginData!!.token)
    }

    @Test
    fun savedSessionSkipsTheForm() {
        // Logs in through the stub first so the saved user carries a token the server accepts.
        val usuario = TestServer.login("control2", "clave2")
        RestConstants.ubicaciones.clear()
        prefs.edit().putBoolean("autoLogin", true).putString("usuario", Gson().toJson(usuario)).commit()

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestServer.waitFor { startedClass(activity) != null }
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        // control2 yields three locations, while control1 yields the two asserted above. So the
        // count shows the list came from the saved user's session.
        assertEquals(3, RestConstants.ubicaciones.size)
    }

    @Test
    fun savedSessionWithAnUnknownTokenShowsTheError() {
        val usuario = TestServer.login()
        // Replaces only the token with one the server does not know, keeping the rest of the saved
        // user intact.
        usuario.loginData = usuario.loginData!!.copy(token = "caducado")
        prefs.edit().putBoolean("autoLogin", true).putString("usuario", Gson().toJson(usuario)).commit()

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val error = activity.getString(R.string.error_login)
        TestServer.waitFor { TestServer.dialogTexts().contains(error) }
        assertNull(startedClass(activity))
    }
}
