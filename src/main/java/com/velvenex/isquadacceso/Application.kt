/*
 * Starts the app by setting up a singleton reference, initializing a named Firebase app and asking
 * Firebase Messaging for the device token. When the token arrives, it is registered with the
 * backend through RestRepository if the stored token or stored pid no longer matches. On success,
 * the token and pid are written to shared preferences. pushId returns a stored push id only while
 * notifications are enabled.
 */
package com.velvenex.isquadacceso

import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.helpers.rest.NoParametersRestApiCallback
import com.velvenex.isquadacceso.helpers.rest.RestRepository

class Application : MultiDexApplication() {
    companion object {
        /**
         * Set in onCreate, so reading instance before then throws, because the property is
         * lateinit.
         */
        private lateinit var mInstance: Application

        val instance: Application
            get() = mInstance
    }
    override fun onCreate() {
        super.onCreate()
        mInstance = this

        // The editor is captured by the callback below, and its writes are applied only in
        // onSuccess.
        val editor = getPrefs(this).edit()

        val options = FirebaseOptions.Builder()
            .setProjectId("YOUR_PROJECT_ID")
            .setApplicationId("YOUR_APPLICATION_ID")
            .setApiKey("YOUR_API_KEY")
            .build()
        FirebaseApp.initializeApp(this, options, "iSquadAcceso")



        // The listener runs asynchronously after onCreate has returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            try {
                // If the task failed, reading result throws, and the catch below only logs the
                // message.
                var messaging = task.result;
                if(messaging!= null){
                    Log.e("idFirebase:",messaging)
                }
                if (task.isSuccessful == true) {
                    // Register again when the token changed or the stored pid differs
                    if (task.result != getPrefs(this).getString("registeredFirebaseToken", null) || getPrefs(this).getString("iSpotAlreadySentPid","78") != "78") {
                        if (messaging != null) {
                            val callback = object : NoParametersRestApiCallback {
                                override fun onSuccess() {
                                    editor.putString("registeredFirebaseToken", task.result)
                                    editor.putBoolean("iSpotAlreadySent", true)
                                    editor.putString("iSpotAlreadySentPid", "78")
                                    editor.apply()
                                }

                                // Preferences stay unchanged on failure, so the next launch tries
                                // registration again.
                                override fun onFailure(throwable: Throwable) {

                                }

                            }
                            RestRepository.getInstance().addUser(callback, messaging, "78")
                        }

                    }

                }
            } catch (e: Exception) {
                Log.e("idFirebase:",e.message.toString())
            }
        }

    }
    /**
     * Returns null when notifications are off or PUSH_ID is absent; otherwise returns the stored
     * value.
     */
    fun pushId(): String? {
        // If user not grant permission to notification return null
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return null
        }

        return if (getPrefs(this).contains("PUSH_ID")) {
            getPrefs(this).getString("PUSH_ID","")
        } else {
            null
        }
    }
}
