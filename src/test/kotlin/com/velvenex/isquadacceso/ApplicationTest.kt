/*
 * Checks the Application's start-up against TestServer. On launch, the Firebase token is sent to
 * iSpot and the registration is recorded in preferences. If sending fails, the test expects no
 * preference to be written. The second test points iSpot at a closed port, rebuilds the repository
 * and reruns onCreate, then restores both.
 */
package com.velvenex.isquadacceso

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only touching TestServer.server makes the stub exist before Robolectric creates the
            // Application for each test.
            TestServer.server
        }
    }

    /**
     * The cast to the app's own Application class lets a test call onCreate again.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Test
    fun launchSendsTheFirebaseTokenToISpotAndWritesThePrefs() {
        val prefs = getPrefs(app)
        // Registration runs asynchronously at launch, so the test waits until the flag is written.
        TestServer.waitFor { prefs.getBoolean("iSpotAlreadySent", false) }
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, prefs.getString("registeredFirebaseToken", null))
        assertEquals("78", prefs.getString("iSpotAlreadySentPid", null))
        // The stored pid must match the one the server recorded together with this exact token.
        assertTrue(TestServer.server.registrations.any { it.pid == "78" && it.token == token })
    }

    @Test
    fun failedRegistrationWritesNothing() {
        // Lets the launch-time registration finish first, so it cannot write preferences after
        // they are cleared.
        TestServer.waitFor { getPrefs(app).getBoolean("iSpotAlreadySent", false) }
        getPrefs(app).edit().clear().commit()
        // Binds port 0 to get a free port, then closes it, so connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val serverUrl = RestConstants.iSpotBaseURL
        RestConstants.iSpotBaseURL = "http://127.0.0.1:$closedPort/ws/"
        // The repository is rebuilt so the next registration uses the changed base URL.
        RestRepository.resetInstance()
        try {
            app.onCreate()
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null disposable proves the rerun of onCreate actually started the request.
            val failed = RestRepository.getInstance().addUserDisposable!!
            // The subscription becomes disposed once the failed request ends. After that, only the
            // posted main-thread work remains to be idled.
            TestServer.waitFor { failed.isDisposed }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(getPrefs(app).contains("registeredFirebaseToken"))
            assertFalse(getPrefs(app).contains("iSpotAlreadySent"))
        } finally {
            // Restored in finally so a failing assertion cannot leave later tests pointed at the
            // closed port.
            RestConstants.iSpotBaseURL = serverUrl
            RestRepository.resetInstance()
        }
    }
}
