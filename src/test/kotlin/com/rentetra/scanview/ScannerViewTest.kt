/*
 * Robolectric test of ScannerView's camera lifecycle. The view is placed in an activity and
 * registered as an observer, and surface creation is faked so the view starts the camera. QR
 * frames built by qrFrame are fed through the shadow camera's preview callback. The test checks
 * three things: the same frame twice yields one result per resume, pause releases the camera, and
 * after resume a fresh camera decodes again. Because results arrive asynchronously, awaitResults
 * polls the main looper.
 */
@file:Suppress("DEPRECATION") // android.hardware.Camera

package com.rentetra.scanview

import android.app.Application
import android.hardware.Camera
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

// A plain Application keeps the app's start-up (Firebase) out of this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerViewTest {

    @Test
    fun decodesAQrFrameOncePerResume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val view = ScannerView(activity, null)
        activity.setContentView(view)
        val results = mutableListOf<String>()
        view.onResultListener { results += it }
        activity.addObserver(view)
        // What the system does once the view is laid out: the preview surface is created.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.holder) }

        // The camera is read from a private field. It is fetched again after resume because pause
        // released this instance.
        val camera = ReflectionHelpers.getField<Camera>(view, "camera")
        assertTrue(shadowOf(camera).isPreviewing)
        val frame = qrFrame("ACC-20481", camera.parameters.previewSize)
        shadowOf(camera).invokePreviewCallback(frame)
        // 5 s covers the first decode. The 300 ms wait for a second result is expected to run out,
        // which shows the repeated frame was ignored.
        awaitResults(results, 1, 5000)
        shadowOf(camera).invokePreviewCallback(frame)
        awaitResults(results, 2, 300)
        assertEquals(listOf("ACC-20481"), results)

        controller.pause()
        assertTrue(shadowOf(camera).isReleased)
        controller.resume()
        // Feeding the same frame into the new camera must produce a second result, so the
        // one-result limit resets on each resume.
        shadowOf(ReflectionHelpers.getField<Camera>(view, "camera")).invokePreviewCallback(frame)
        awaitResults(results, 2, 5000)
        assertEquals(listOf("ACC-20481", "ACC-20481"), results)
    }

    /** Decoding runs on a background thread that posts to the main looper. */
    private fun awaitResults(results: List<String>, count: Int, timeoutMs: Long) {
        // Returns silently on either the count or the deadline. The caller's assertions decide
        // whether the wait succeeded.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (results.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

/** An NV21 frame whose Y plane shows a QR code of [text], black 0 on white 255. */
internal fun qrFrame(text: String, size: Camera.Size): ByteArray {
    val (width, height) = size.width to size.height
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
    // Centres the 300x300 code in the preview. For example, a 640x480 preview gives left = 170 and
    // top = 90.
    val left = (width - matrix.width) / 2
    val top = (height - matrix.height) / 2
    // NV21 holds a full-size luma plane plus interleaved chroma at a quarter of the resolution, so
    // 640x480 needs 460800 bytes. Chroma 128 is neutral, so only luma carries the picture.
    val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
    for (y in 0 until height) for (x in 0 until width) {
        // Pixels outside the matrix fall out of the range checks and stay white.
        val black = x - left in 0 until matrix.width && y - top in 0 until matrix.height &&
            matrix[x - left, y - top]
        // 255.toByte() is -1 as a signed byte, which a decoder reads as luma 255.
        frame[y * width + x] = if (black) 0 else 255.toByte()
    }
    return frame
}
