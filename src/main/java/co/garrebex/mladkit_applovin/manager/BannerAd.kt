/*
 * Groups a MAX banner view with its ad unit id and display options.
 */
package co.garrebex.mladkit_applovin.manager

import com.applovin.mediation.ads.MaxAdView

data class BannerAd(
    val adView: MaxAdView,
    val adUnitId: String,
    val backgroundColor: Int,
    val hasOrientation : Boolean,
)
