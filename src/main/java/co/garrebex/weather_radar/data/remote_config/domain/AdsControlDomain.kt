package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only bannerAds is nullable, so an explicit null is kept and readers must handle null as well as
 * empty.
 */
@Keep
@Serializable
data class AdsControlDomain(
    @field:b_2("bannerAds")
    val bannerAds: List<BannerAdDomain>? = emptyList(),

    @field:b_2("interstitialAds")
    val interstitialAds: List<InterstitialAdDomain> = emptyList(),

    @field:b_2("nativeAds")
    val nativeAds: List<NativeAdDomain> = emptyList(),

    @field:b_2("rewardAds")
    val rewardAds: List<RewardAdDomain> = emptyList(),
)
