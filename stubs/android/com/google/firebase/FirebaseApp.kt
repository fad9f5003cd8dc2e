// Stand-in for Firebase's FirebaseApp: the apps registered with initializeApp in this process.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(
    val applicationContext: Context,
    val name: String,
    val options: FirebaseOptions
) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = LinkedHashMap<String, FirebaseApp>()

        /**
         * Unlike the real library, a second call with the same name replaces the app instead of
         * throwing, since Robolectric builds a fresh Application per test in one process.
         */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
            val app = FirebaseApp(context.applicationContext ?: context, name.trim(), options)
            synchronized(apps) { apps[app.name] = app }
            return app
        }

        /**
         * The default app, or else the first one initialized; IllegalStateException when there is
         * none yet.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(apps) {
            // Firebase throws here unless the default app exists; this stub takes another.
            apps[DEFAULT_APP_NAME] ?: apps.values.firstOrNull()
        } ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp first."
        )
    }
}
