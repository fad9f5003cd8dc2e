package com.velvenex.isquadacceso

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README: mvn -B test -Dtest=AppStart): Robolectric, the host, launches the manifest's
 * Application and launcher activity against the stub server, as a device would, follows the splash
 * to the login screen and saves a screenshot of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Touching TestServer.server starts it before the Application is launched, since
            // start-up talks to it.
            println("Stub server at ${TestServer.server.baseUrl}")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest, and !! fails if no launcher activity is
        // declared.
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        save(splash, "1-splash")
        // This advances the paused main looper by 3 seconds so that the splash's delayed work can
        // start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // nextStartedActivity consumes the intent the splash started; it is null if the splash has
        // not started one yet.
        save(launch(shadowOf(splash).nextStartedActivity), "2-login")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // createBitmap throws on zero width or height, so the decor view must already be laid out
        // by setup().
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target/screens/ when it is
        // missing.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName}: $file")
    }
}
