// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members the app calls.
// No ad network is reachable: every load fails through its callback, so the app's fallbacks run.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {
    fun loadAd(request: AdRequest) {
        MobileAds.failLater { adListener?.onAdFailedToLoad(it) }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
