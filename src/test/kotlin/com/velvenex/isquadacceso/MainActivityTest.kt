/*
 * Exercises MainActivity's navigation and its camera-permission handling. Choosing a location
 * moves to homeFragment and sets the selected location. The toolbar image returns to the list and
 * clears the selection. Back sends the task to the background instead of finishing. Logging out
 * asks first, then clears autoLogin and the saved user and opens LoginActivity. A denied camera
 * leads to an explanation dialog and a new request, until Android may no longer ask.
 */
package com.velvenex.isquadacceso

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.karumi.dexter.DexterActivity
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.module.MainActivity
import com.velvenex.isquadacceso.module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * Returns the id of the nav graph destination currently shown, or null if there is none.
     */
    private fun MainActivity.destination() = findNavController(R.id.fragmentContainerView).currentDestination?.id

    @Test
    fun locationsListOpensHomeAndTheToolbarImageComesBack() {
        val activity = TestServer.startMain().get()
        // the camera was granted: Dexter goes on quietly
        assertEquals(emptyList<String>(), TestServer.dialogTexts())
        val list = activity.findViewById<RecyclerView>(R.id.ubicacionRecyclerView)
        // Reads the rows as laid out, so the list must have bound both locations for this to find
        // two names.
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.ubicacionTextView).text.toString()
        }
        assertEquals(listOf("Puerta Norte", "Tribuna"), names)

        // Picking the second row must select the location whose id is "2" and show its name on the
        // home screen.
        list.getChildAt(1).findViewById<android.view.View>(R.id.ubicacionCardview).performClick()
        TestServer.waitFor { activity.destination() == R.id.homeFragment }
        assertEquals("2", RestConstants.ubicacionSelected?.id)
        assertEquals("Tribuna", activity.findViewById<TextView>(R.id.pabellonTextView).text.toString())

        // The toolbar image goes back to the location list and clears ubicacionSelected.
        activity.findViewById<android.view.View>(R.id.imgToolbar).performClick()
        TestServer.waitFor { activity.destination() == R.id.ubicacionFragment }
        assertNull(RestConstants.ubicacionSelected)

        // Back from the list moves the task behind others rather than finishing the activity.
        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLogin() {
        val prefs = getPrefs(RuntimeEnvironment.getApplication())
        // Any string works for usuario here; the test only checks that logging out removes it.
        prefs.edit().putBoolean("autoLogin", true).putString("usuario", "{}").commit()
        val activity = TestServer.startMain().get()

        activity.findViewById<android.view.View>(R.id.iconLogOut).performClick()
        assertTrue(TestServer.dialogTexts().contains(activity.getString(R.string.desc_aler_session_off)))
        // Nothing starts until the dialog is confirmed.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        TestServer.clickDialog(WhichButton.POSITIVE)

        // The default is true, so reading false proves autoLogin was actually written as false.
        assertFalse(prefs.getBoolean("autoLogin", true))
        assertNull(prefs.getString("usuario", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** Denies the camera in the Dexter screen that [activity] started; [again] is whether Android may still ask. */
    private fun deny(activity: MainActivity, again: Boolean) {
        // Runs the Dexter screen from the intent MainActivity queued, so each call consumes one
        // started intent.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // This flag decides whether Dexter treats the denial as one Android may ask about again or
        // as permanent.
        shadowOf(dexter.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, again)
        // The wait below needs a dialog newer than this one, so an explanation left from an
        // earlier denial is not mistaken for the current one.
        val before = ShadowDialog.getLatestDialog()
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestServer.waitFor { ShadowDialog.getLatestDialog() !== before && TestServer.dialogTexts().contains(activity.getString(R.string.camara_description)) }
        TestServer.clickDialog(WhichButton.POSITIVE)
    }

    @Test
    fun deniedCameraShowsTheExplanationAndAsksAgainUntilDeniedForGood() {
        TestServer.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        deny(activity, again = true)
        // After a denial Android may still ask about, confirming the explanation queues Dexter
        // again.
        assertEquals(DexterActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component?.className)
        deny(activity, again = false)
        // Drains every started intent. After a final denial, none of them may be Dexter.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }
        assertFalse(started.contains(DexterActivity::class.java.name))
    }
}
