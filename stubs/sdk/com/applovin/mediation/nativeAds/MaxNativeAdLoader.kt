// Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls.
// No ad network is reachable: every load fails through its listener.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    fun destroy() {}
}

class MaxNativeAdView(context: Context) : FrameLayout(context)
