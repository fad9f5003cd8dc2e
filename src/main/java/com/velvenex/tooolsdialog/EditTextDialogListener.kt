/*
 * Callback that receives the edited text when an edit-text dialog is dismissed.
 */
package com.velvenex.tooolsdialog

interface EditTextDialogListener {
    fun editTextDialogDismissed(value: String)
}
