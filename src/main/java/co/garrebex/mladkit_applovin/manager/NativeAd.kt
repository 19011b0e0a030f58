package co.garrebex.mladkit_applovin.manager

import Q5.Completer

import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Each instance gets a fresh completer by default, and its result may be null.
 */
data class NativeAd(
    val completer : Completer<MaxNativeAdView?> = Completer(),
    val loader: MaxNativeAdLoader
)
