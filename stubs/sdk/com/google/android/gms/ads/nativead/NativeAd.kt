// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members the app calls.
// No ad network is reachable: every load fails through its callback, so the app's fallbacks run.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener

/** No instance is ever loaded here. */
abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract var onPaidEventListener: OnPaidEventListener?

    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
