/*
 * Groups the ad control settings for each ad format, with each JSON key matching its property
 * name.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdsControlDomain(
    @field:SerializedName("bannerAds")
    val bannerAds: List<BannerAdDomain>? = emptyList(),

    @field:SerializedName("interstitialAds")
    val interstitialAds: List<InterstitialAdDomain> = emptyList(),

    @field:SerializedName("nativeAds")
    val nativeAds: List<NativeAdDomain> = emptyList(),

    @field:SerializedName("rewardAds")
    val rewardAds: List<RewardAdDomain> = emptyList(),
)
