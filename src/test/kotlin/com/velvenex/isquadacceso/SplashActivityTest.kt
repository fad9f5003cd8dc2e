/*
 * Checks the splash screen's versioned title and when, and how many times, it launches
 * LoginActivity, using the main looper's fake clock. The first test brackets the moment of launch
 * between 2900 ms and 3100 ms after start. The second test checks that a recreated splash launches
 * login once and that one destroyed early never does.
 */
package com.velvenex.isquadacceso

import android.os.Looper
import android.os.SystemClock
import com.velvenex.isquadacceso.module.SplashActivity
import com.velvenex.isquadacceso.module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    @Test
    fun showsNameWithVersionThenOpensLoginAfterThreeSeconds() {
        // The start time is taken before setup() so the time that setup() consumes counts toward
        // the delay.
        val start = SystemClock.uptimeMillis()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = activity.findViewById<android.widget.TextView>(R.id.txtVersionApp).text.toString()
        assertEquals(activity.getString(R.string.app_name_with_version, "1.0"), text)

        // setup() itself moves the clock on while it lays out and animates
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Another 200 ms reaches 3100 ms, past the three seconds, so the login intent must now be
        // there.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aRotatedSplashOpensLoginOnceAndAClosedOneNever() {
        val rotated = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The recreate happens 1 s in; the 4 s that follow pass the three-second mark of both the
        // old and the new instance.
        rotated.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(LoginActivity::class.java.name, shadowOf(rotated.get()).nextStartedActivity.component?.className)
        // Robolectric's nextStartedActivity removes the intent it returns, so null here means that
        // only one LoginActivity was launched.
        assertNull(shadowOf(rotated.get()).nextStartedActivity)

        val closed = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The activity is destroyed before its delay ends, so the 4 s of idling must produce no
        // launch.
        closed.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(closed.get()).nextStartedActivity)
    }
}
