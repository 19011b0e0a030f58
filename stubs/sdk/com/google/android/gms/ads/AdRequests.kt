// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members the app calls.
// No ad network is reachable: every load fails through its callback, so the app's fallbacks run.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2

        internal fun noNetwork() =
            LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad network is reachable", "com.google.android.gms.ads")
    }
}

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: Int)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}

/** A banner view; loading fails, so it stays empty. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun getAdSize(): AdSize? = size

    fun loadAd(request: AdRequest) {
        loadRequests += adUnitId
        val listener = adListener
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedToLoad(LoadAdError.noNetwork()) }
    }

    fun destroy() {}

    companion object {
        /** The ad unit ids of the banner loads asked for, oldest first. */
        @JvmStatic
        val loadRequests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    }
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    fun toBuilder(): Builder = Builder().setTestDeviceIds(testDeviceIds)

    class Builder {
        private var ids: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder {
            ids = testDeviceIds.orEmpty()
            return this
        }

        fun build(): RequestConfiguration = RequestConfiguration(ids)
    }

    companion object {
        internal val DEFAULT = RequestConfiguration(emptyList())
    }
}

fun interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdError?)
}

object MobileAds {
    private var requestConfiguration = RequestConfiguration.DEFAULT

    /** Completes at once with no adapters. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {
            override val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
        })
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    @JvmStatic
    fun openAdInspector(context: Context, listener: OnAdInspectorClosedListener) {
        listener.onAdInspectorClosed(AdError(0, "The ad inspector is not available", "com.google.android.gms.ads"))
    }

    internal fun failLater(block: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post { block(LoadAdError.noNetwork()) }
    }
}
