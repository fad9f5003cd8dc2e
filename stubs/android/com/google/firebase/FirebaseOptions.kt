// Stand-in for Firebase's FirebaseOptions: the project settings handed to FirebaseApp.initializeApp.
package com.google.firebase

class FirebaseOptions private constructor(
    val projectId: String?,
    val applicationId: String,
    val apiKey: String
) {
    class Builder {
        private var projectId: String? = null
        private var applicationId: String? = null
        private var apiKey: String? = null

        fun setProjectId(projectId: String): Builder = apply { this.projectId = projectId }

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setApiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        /**
         * Application id and API key are required, as in the real library.
         */
        fun build(): FirebaseOptions = FirebaseOptions(
            projectId,
            requireNotNull(applicationId?.takeIf { it.isNotBlank() }) { "ApplicationId must be set." },
            requireNotNull(apiKey?.takeIf { it.isNotBlank() }) { "ApiKey must be set." }
        )
    }
}
