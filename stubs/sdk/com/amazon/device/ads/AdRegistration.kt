// Stand-in for the Amazon Publisher Services SDK (not served here): only the members the app calls.
// It records the settings and reaches no server.
package com.amazon.device.ads

import android.content.Context

enum class DTBAdNetwork { MAX, ADMOB, OTHER }

class DTBAdNetworkInfo(val network: DTBAdNetwork)

enum class MRAIDPolicy { NONE, DFP, CUSTOM }

object AdRegistration {
    var appKey: String? = null
        private set
    var adNetworkInfo: DTBAdNetworkInfo? = null
        private set
    var mraidVersions: Array<String> = emptyArray()
        private set
    var mraidPolicy: MRAIDPolicy = MRAIDPolicy.NONE
        private set
    var isTesting: Boolean = false
        private set
    var isLogging: Boolean = false
        private set

    @JvmStatic
    fun getInstance(appKey: String, context: Context): AdRegistration {
        this.appKey = appKey
        return this
    }

    @JvmStatic
    fun setAdNetworkInfo(info: DTBAdNetworkInfo) {
        adNetworkInfo = info
    }

    @JvmStatic
    fun setMRAIDSupportedVersions(versions: Array<String>) {
        mraidVersions = versions
    }

    @JvmStatic
    fun setMRAIDPolicy(policy: MRAIDPolicy) {
        mraidPolicy = policy
    }

    @JvmStatic
    fun enableTesting(enabled: Boolean) {
        isTesting = enabled
    }

    @JvmStatic
    fun enableLogging(enabled: Boolean) {
        isLogging = enabled
    }
}
