// Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls.
// No ad network is reachable: every load fails through its listener.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.NoNetworkError

class MaxAppOpenAd(val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {}

    fun loadAd() {
        val l = listener
        Handler(Looper.getMainLooper()).post { l?.onAdLoadFailed(adUnitId, NoNetworkError()) }
    }

    /** Never reached: no ad ever loads. */
    fun showAd() {}
}

/** A banner view; loading fails, so it stays empty. */
class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    fun loadAd() {}

    fun destroy() {}
}

class MaxInterstitialAd(val adUnitId: String, activity: Activity?) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {}

    fun loadAd() {
        val l = listener
        Handler(Looper.getMainLooper()).post { l?.onAdLoadFailed(adUnitId, NoNetworkError()) }
    }

    /** Never reached: no ad ever loads. */
    fun showAd() {}
}

class MaxRewardedAd private constructor(val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {}

    fun loadAd() {
        val l = listener
        Handler(Looper.getMainLooper()).post { l?.onAdLoadFailed(adUnitId, NoNetworkError()) }
    }

    /** Never reached: no ad ever loads. */
    fun showAd() {}

    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity?): MaxRewardedAd = MaxRewardedAd(adUnitId)
    }
}
