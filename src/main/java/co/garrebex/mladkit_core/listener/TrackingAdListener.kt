package co.garrebex.mladkit_core.listener

import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType

/**
 * Receives ad events and paid ad revenue for analytics.
 */
interface TrackingAdListener {
    fun trackingEventAd(eventName: String, adType: AdType, adSource: AdSource, adUnitId: String)

    fun onAdRevenue(
        adType: AdType,
        adSource: AdSource,
        adUnitId: String,
        revenue: Double,
        currencyCode: String,
        adNetwork: String? = null,
        adPlacement: String? = null,
        adFormat: String? = null
    )
}
