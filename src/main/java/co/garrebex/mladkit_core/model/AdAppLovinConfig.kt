package co.garrebex.mladkit_core.model

/**
 * The AppLovin kit's settings: the common ids plus one native unit and the optional Amazon slots.
 */
class AdAppLovinConfig(
    appOpenAdUnitIds: List<String> = emptyList(),
    interstitialAdUnitIds: List<String> = emptyList(),
    rewardedAdUnitIds: List<String> = emptyList(),
    val nativeAdUnitId: String = "",
    val isPreloadNativeAd: Boolean = false,
    val amazonConfig: AmazonConfig? = null,
) : AdConfig(
    appOpenAdUnitIds = appOpenAdUnitIds,
    interstitialAdUnitIds = interstitialAdUnitIds,
    rewardedAdUnitIds = rewardedAdUnitIds,
) {
    class AmazonConfig(
        val amazonAppId: String,
        val bannerSlotId: String? = null,
        val interstitialSlotId: String? = null,
    )
}
