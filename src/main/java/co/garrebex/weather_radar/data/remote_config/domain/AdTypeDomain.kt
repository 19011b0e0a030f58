/*
 * Holds remote-config ad unit identifiers for each ad format, which Gson reads from the uppercase
 * keys; kotlinx serialization ignores SerializedName and would use the property names.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Banner and native each take a single string while the other formats take lists; because every
 * field has a default, a missing key leaves that field empty.
 */
@Keep
@Serializable
data class AdTypeDomain(
    @field:SerializedName("BANNER_AD")
    val bannerAds: String = "",

    @field:SerializedName("BG_OPEN_AD")
    val bgOpenAds: List<String> = emptyList(),

    @field:SerializedName("FIRST_OPEN_AD")
    val firstOpenAds: List<String> = emptyList(),

    @field:SerializedName("INTERSTITIAL_AD")
    val interstitialAds: List<String> = emptyList(),

    @field:SerializedName("NATIVE_AD")
    val nativeAd: String = "",

    @field:SerializedName("REWARD_AD")
    val rewardAds: List<String> = emptyList(),
)
