// Stand-in for the Firebase Analytics SDK (not served here): only the members the app calls.
// Events are written to the log and kept in memory; nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    var userId: String? = null
        private set
    val consent = mutableMapOf<ConsentType, ConsentStatus>()
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun setUserId(id: String?) {
        userId = id
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
        Log.d("FirebaseAnalytics", "event $name")
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
