// Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls.
// No ad network is reachable: every load fails through its listener.
package com.applovin.sdk

import android.content.Context

object AppLovinMediationProvider {
    const val MAX = "max"
}

class AppLovinSdkSettings {
    var isVerboseLoggingEnabled: Boolean = false
        private set
    var testDeviceAdvertisingIds: List<String?> = emptyList()

    fun setVerboseLogging(enabled: Boolean) {
        isVerboseLoggingEnabled = enabled
    }
}

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()
    var mediationProvider: String? = null
        private set

    fun setMediationProvider(provider: String) {
        mediationProvider = provider
    }

    /** Completes at once; nothing is configured from a server. */
    fun initializeSdk(listener: SdkInitializationListener) {
        listener.onSdkInitialized(Any())
    }

    fun showMediationDebugger() {}

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: Any)
    }

    companion object {
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance ?: AppLovinSdk().also { instance = it }
    }
}
