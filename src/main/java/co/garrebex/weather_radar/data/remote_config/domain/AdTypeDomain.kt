package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so absent keys still decode; banner and native hold a single
 * value, the others lists.
 */
@Keep
@Serializable
data class AdTypeDomain(
    @field:b_2("BANNER_AD")
    val bannerAds: String = "",

    @field:b_2("BG_OPEN_AD")
    val bgOpenAds: List<String> = emptyList(),

    @field:b_2("FIRST_OPEN_AD")
    val firstOpenAds: List<String> = emptyList(),

    @field:b_2("INTERSTITIAL_AD")
    val interstitialAds: List<String> = emptyList(),

    @field:b_2("NATIVE_AD")
    val nativeAd: String = "",

    @field:b_2("REWARD_AD")
    val rewardAds: List<String> = emptyList(),
)
