package co.garrebex.mladkit_applovin.manager

import co.garrebex.mladkit_applovin.model.ApplovinAdListener

/**
 * Holds the native ad settings given at init; ads are made from them when the UI asks.
 */
internal object NativeAdManager {
    var adListener: ApplovinAdListener? = null
        private set
    var adUnitId: String = ""
        private set
    var isPreload: Boolean = false
        private set
    val nativeAds = mutableMapOf<String, NativeAd>()

    fun init(adListener: ApplovinAdListener, adUnitId: String, isPreload: Boolean) {
        this.adListener = adListener
        this.adUnitId = adUnitId
        this.isPreload = isPreload
    }
}
