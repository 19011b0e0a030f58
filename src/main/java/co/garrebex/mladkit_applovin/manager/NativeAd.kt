/*
 * Pairs a MAX native ad loader with a deferred that callers await to get the loaded view, or null.
 */
package co.garrebex.mladkit_applovin.manager

import kotlinx.coroutines.CompletableDeferred

import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

data class NativeAd(
    val completer : CompletableDeferred<MaxNativeAdView?> = CompletableDeferred(),
    val loader: MaxNativeAdLoader
)
