package co.garrebex.mladkit_core.model

/**
 * Ad formats, each with the names of its tracking events.
 */
enum class AdType(private val key: String) {
    AppOpenAd("app_open"),
    InterstitialAd("interstitial"),
    RewardAd("reward"),
    BannerAd("banner"),
    NativeAd("native");

    val eventAdRequest: String
        get() = "ad_${key}_request"

    val eventAdImpression: String
        get() = "ad_${key}_impression"

    val eventAdRevenue: String
        get() = "ad_${key}_revenue"

    val eventAdClick: String
        get() = "ad_${key}_click"
}
