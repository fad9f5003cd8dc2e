@file:Suppress("DEPRECATION") // android.hardware.Camera: still works, and needs no extra library

package com.rentetra.scanview

import android.content.Context
import android.content.res.Configuration
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A null receiver or a null lifecycle makes this a no-op, so callers need no null check.
 */
fun ComponentActivity?.addObserver(observer: LifecycleObserver) {
    this?.lifecycle?.addObserver(observer)
}

/**
 * Camera preview that decodes barcodes while its lifecycle is resumed and its surface exists. Each
 * resume allows one result: after it, frames are ignored until the next ON_RESUME.
 */
class ScannerView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs),
    LifecycleEventObserver {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to FORMATS))
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val decoding = AtomicBoolean(false)
    private var listener: ((String) -> Unit)? = null
    private var lifecycle: Lifecycle? = null
    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var resumed = false
    private var hasSurface = false
    // Main thread only: true from ON_RESUME until a result is delivered or ON_PAUSE.
    private var scanning = false

    init {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                hasSurface = true
                startCamera()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                hasSurface = false
                releaseCamera()
            }
        })
    }

    fun onResultListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycle = source.lifecycle
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                scanning = true
                startCamera()
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                scanning = false
                releaseCamera()
            }
            else -> Unit
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching the same view: a no-op if still observing, else replays ON_RESUME.
        lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        // The fragment's view goes away while the activity may stay resumed.
        lifecycle?.removeObserver(this)
        resumed = false
        scanning = false
        releaseCamera()
        super.onDetachedFromWindow()
    }

    private fun startCamera() {
        if (!resumed || !hasSurface || camera != null) return
        // null without a back camera; throws without the CAMERA permission or when in use.
        val camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Log.w(TAG, "Camera not available", e)
            null
        } ?: return
        try {
            camera.parameters = camera.parameters.apply {
                if (supportedFocusModes?.contains(FOCUS_MODE) == true) focusMode = FOCUS_MODE
            }
            previewSize = camera.parameters.previewSize
            // Back cameras are mounted landscape on almost every phone.
            val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            camera.setDisplayOrientation(if (portrait) 90 else 0)
            camera.setPreviewDisplay(holder)
            camera.setPreviewCallback { data, _ -> onFrame(data) }
            camera.startPreview()
            this.camera = camera
        } catch (e: Exception) {
            Log.w(TAG, "Camera preview failed", e)
            camera.setPreviewCallback(null)
            camera.release()
        }
    }

    private fun releaseCamera() {
        camera?.run {
            stopPreview()
            setPreviewCallback(null)
            release()
        }
        camera = null
    }

    /** Decodes one NV21 frame off the main thread, dropping frames while a decode is running. */
    private fun onFrame(data: ByteArray?) {
        val size = previewSize ?: return
        if (data == null || !scanning || !decoding.compareAndSet(false, true)) return
        DECODER.execute {
            val text = try {
                decode(data, size.width, size.height)
            } finally {
                decoding.set(false)
            }
            if (text != null) mainHandler.post {
                if (scanning) {
                    scanning = false
                    listener?.invoke(text)
                }
            }
        }
    }

    private fun decode(data: ByteArray, width: Int, height: Int): String? {
        // The Y plane (the first width * height bytes of NV21) is the luminance ZXing needs.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    private companion object {
        const val TAG = "ScannerView"
        const val FOCUS_MODE = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        val FORMATS = listOf(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC,
            BarcodeFormat.PDF_417, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF
        )
        // One background thread, shared by all instances, decodes the frames.
        val DECODER = Executors.newSingleThreadExecutor { Thread(it, TAG).apply { isDaemon = true } }
    }
}
