/*
 * Callback that receives a string value when a color picker dialog is dismissed.
 */
package com.velvenex.tooolsdialog

interface ColorPickerListener {
    fun colorPickerDismissed(value: String)
}
