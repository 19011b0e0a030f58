package co.garrebex.mladkit_applovin.manager

import co.garrebex.mladkit_applovin.model.ApplovinAdListener

/**
 * Holds the banner settings given at init; banners are made from them when the UI asks.
 */
internal object BannerAdManager {
    var adListener: ApplovinAdListener? = null
        private set
    var amazonSlotId: String? = null
        private set
    val banners = mutableMapOf<String, BannerAd>()

    fun init(adListener: ApplovinAdListener, amazonSlotId: String?) {
        this.adListener = adListener
        this.amazonSlotId = amazonSlotId
    }
}
