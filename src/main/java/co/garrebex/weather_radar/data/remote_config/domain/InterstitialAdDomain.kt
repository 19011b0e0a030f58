/*
 * Holds interstitial ad settings from remote config, readable by Gson through the SerializedName
 * keys or by kotlinx.serialization.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, an absent limit key becomes 0 and an absent isShowSub key becomes
 * false.
 */
@Keep
@Serializable
data class InterstitialAdDomain(
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("limit") val limit: Int = 0,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("isShowSub") val isShowSub: Boolean = false
)
