/*
 * Runs the handler inside doInBackground and gives back no progress, result or main-thread
 * callback. Nothing happens until execute is called on the task.
 */
package com.velvenex.isquadstyling.helpers.extensions

import android.os.AsyncTask

/** To run code in background */
class DoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
