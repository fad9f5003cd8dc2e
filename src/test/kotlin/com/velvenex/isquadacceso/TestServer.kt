package com.velvenex.isquadacceso

import android.os.Looper
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.helpers.rest.RestRepository
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import com.velvenex.isquadstyling.helpers.rest.RestConstants as StylingRestConstants
import com.velvenex.isquadstyling.helpers.rest.RestRepository as StylingRestRepository

/**
 * The stub server, started once per Robolectric sandbox, with every base-URL setting pointed at it.
 * Test classes touch it in @BeforeClass, which runs before the Application is created.
 */
object TestServer {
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
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
