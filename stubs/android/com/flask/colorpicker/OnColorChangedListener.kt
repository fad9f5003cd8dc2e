// Stand-in for the colour picker library's OnColorChangedListener: told the colour while the finger moves.
package com.flask.colorpicker

fun interface OnColorChangedListener {
    fun onColorChanged(selectedColor: Int)
}
