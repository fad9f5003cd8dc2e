/*
 * Shared test support for both packages: one lazily started stub server plus helpers to log in,
 * open MainActivity, wait for asynchronous results and work with dialogs. server must be touched
 * before the Application exists, because its initializer rewrites the base-URL settings. login()
 * stores the user in RestConstants, and startMain() relies on that before it builds the activity.
 * waitFor is how every test moves from an HTTP answer on another thread back to the main looper.
 */
package com.velvenex.isquadacceso

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.helpers.rest.RestApiCallback
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import com.velvenex.isquadacceso.module.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import com.velvenex.isquadstyling.helpers.rest.RestConstants as StylingRestConstants
import com.velvenex.isquadstyling.helpers.rest.RestRepository as StylingRestRepository

/**
 * The stub server, started once per Robolectric sandbox, with every base-URL setting pointed at it.
 * Test classes touch it in @BeforeClass, which runs before the Application is created.
 */
object TestServer {
    /**
     * Both the app's and the styling module's constants are pointed at the same server. Each
     * repository is reset only after its URLs are set, the same order withBaseUrlClosed in
     * LoginViewsTest follows.
     */
    val server: StubServer by lazy {
        StubServer().also {
            RestConstants.miSquadBaseUrl = it.baseUrl
            RestConstants.iSpotBaseURL = it.baseUrl
            StylingRestConstants.iSquadBaseURL = it.baseUrl
            StylingRestConstants.iSpotBaseURL = it.baseUrl
            RestRepository.resetInstance()
            StylingRestRepository.resetInstance()
        }
    }

    /** Runs the main looper until the condition holds: the server's answers come from other threads. */
    fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time, not the looper's fake clock, because the answers come
        // from real threads.
        val end = System.currentTimeMillis() + 10_000
        // Idling once before the loop lets a result that is already posted satisfy the condition
        // without any sleep.
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            // The deadline is checked only while the condition fails, and check throws
            // IllegalStateException once 10 s have passed.
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            // The 20 ms sleep gives the server threads time to post their answers, and the idle()
            // after it runs them.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Logs in through the app's repository, leaving the user and locations as LoginActivity does. */
    fun login(user: String = "control1", password: String = "clave1"): LoginResponse {
        var result: LoginResponse? = null
        RestRepository.getInstance().login(user, password, "test-device", object : RestApiCallback<LoginResponse> {
            override fun onSuccess(response: LoginResponse) {
                result = response
            }

            override fun onFailure(throwable: Throwable) = throw AssertionError(throwable)
        })
        // The callback stores result, and waitFor idles the main looper until that field is set.
        waitFor { result != null }
        // Storing the response makes later code see a logged-in user; ScanTest edits its token
        // afterwards.
        RestConstants.usuario = result
        return result!!
    }

    /** MainActivity of a logged-in user who granted the camera. */
    fun startMain(): ActivityController<MainActivity> {
        // Login and the camera permission are both in place before setup() runs MainActivity's
        // lifecycle.
        login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Returns an empty list when no dialog has been shown or it has no window.
     */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /**
     * Walks the view tree depth first, so texts come out in layout order. Buttons are TextViews,
     * so their labels are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun clickDialog(which: WhichButton) {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which).performClick()
        // Idling runs whatever the button click posted, such as the next activity start.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
