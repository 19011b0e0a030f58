// Stand-in for the Qonversion SDK (not served here): only the members the app calls.
// No server is reached: user info answers an error, properties are kept in memory.
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionUserCallback

class Qonversion private constructor(val config: QonversionConfig) {
    val properties = LinkedHashMap<String, String?>()

    fun userInfo(callback: QonversionUserCallback) {
        callback.onError("Qonversion is not reachable")
    }

    fun syncPurchases() {}

    fun setUserProperty(key: QUserPropertyKey, value: String?) {
        properties[key.userPropertyCode] = value
    }

    fun setCustomUserProperty(key: String, value: String?) {
        properties[key] = value
    }

    companion object {
        private var shared: Qonversion? = null

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = Qonversion(config).also { shared = it }

        @JvmStatic
        fun getSharedInstance(): Qonversion =
            shared ?: throw IllegalStateException("Qonversion has not been initialized")
    }
}

class QonversionConfig private constructor(val apiKey: String, val launchMode: QLaunchMode) {
    class Builder(private val context: Context, private val apiKey: String, private val launchMode: QLaunchMode) {
        fun build(): QonversionConfig = QonversionConfig(apiKey, launchMode)
    }
}
