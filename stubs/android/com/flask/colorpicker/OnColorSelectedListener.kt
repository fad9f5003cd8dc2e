// Stand-in for the colour picker library's OnColorSelectedListener: told the colour when the finger lifts.
package com.flask.colorpicker

fun interface OnColorSelectedListener {
    fun onColorSelected(selectedColor: Int)
}
