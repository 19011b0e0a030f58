// Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config): the settings
// holder, only the members the app calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        private var minimumFetchInterval = 43200L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeout = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}
