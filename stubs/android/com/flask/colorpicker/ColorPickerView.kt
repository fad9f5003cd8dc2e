// Stand-in for com.flask.colorpicker.ColorPickerView (JitPack library): a touch area that picks an opaque colour.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Mapping: x gives the hue (0..360 across the width), y gives the HSV value (1 at the top, 0 at
 * the bottom), saturation is always 1 and alpha always 0xFF.
 */
class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val selectedListeners = mutableListOf<OnColorSelectedListener>()
    private val changedListeners = mutableListOf<OnColorChangedListener>()
    private val huePaint = Paint()
    private val shadePaint = Paint()

    fun addOnColorSelectedListener(listener: OnColorSelectedListener) {
        selectedListeners.add(listener)
    }

    fun addOnColorChangedListener(listener: OnColorChangedListener) {
        changedListeners.add(listener)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val hues = IntArray(7) { colorAt(it / 6f, 0f) }
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        shadePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0 || height == 0) return false
        val color = colorAt(event.x / width, event.y / height)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                changedListeners.forEach { it.onColorChanged(color) }
            }
            MotionEvent.ACTION_MOVE -> changedListeners.forEach { it.onColorChanged(color) }
            MotionEvent.ACTION_UP -> {
                selectedListeners.forEach { it.onColorSelected(color) }
                performClick()
            }
        }
        return true
    }

    /**
     * fx and fy are the touch position as fractions of the width and height, clamped to 0..1.
     */
    private fun colorAt(fx: Float, fy: Float): Int {
        val hue = fx.coerceIn(0f, 1f) * 360f
        val value = 1f - fy.coerceIn(0f, 1f)
        // HSV with saturation 1: one channel at value, one at 0, one rising or falling in between.
        val sector = (hue / 60f).toInt().coerceAtMost(5)
        val rising = value * (hue / 60f - sector)
        val falling = value - rising
        val (r, g, b) = when (sector) {
            0 -> Triple(value, rising, 0f)
            1 -> Triple(falling, value, 0f)
            2 -> Triple(0f, value, rising)
            3 -> Triple(0f, falling, value)
            4 -> Triple(rising, 0f, value)
            else -> Triple(value, 0f, falling)
        }
        return Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255))
    }
}
