package co.garrebex.mladkit_core.model

/**
 * Ad unit ids per format, tried in list order (waterfall).
 */
open class AdConfig(
    val firstAppOpenAdUnitIds: List<String> = emptyList(),
    val appOpenAdUnitIds: List<String> = emptyList(),
    val interstitialAdUnitIds: List<String> = emptyList(),
    val rewardedAdUnitIds: List<String> = emptyList(),
    val bannerAdUnitIds: List<String> = emptyList(),
    val nativeAdUnitIds: List<String> = emptyList(),
    val testDeviceIds: List<String> = emptyList(),
    val refreshRateSec: Int = 0,
)
