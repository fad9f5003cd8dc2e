// Stand-in for Firebase Cloud Messaging: hands out a device token made once and kept on the device.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val app: FirebaseApp) {

    /**
     * A completed task with this install's token: made on first use and kept in the app context's
     * "firebase_messaging_stub" preferences, so later launches get the same one.
     */
    val token: Task<String>
        get() = Tasks.forResult(storedToken())

    private fun storedToken(): String = synchronized(lock) {
        val prefs = app.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Made locally, unlike Firebase, whose token comes from its servers and can change.
        prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_TOKEN, it).commit()
        }
    }

    companion object {
        private const val PREFS_NAME = "firebase_messaging_stub"
        private const val KEY_TOKEN = "token"
        private val lock = Any()

        /**
         * Throws IllegalStateException, like FirebaseApp.getInstance, before any initializeApp.
         */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance())
    }
}
