/*
 * Holds native ad settings parsed from remote config JSON.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Unlike the other ad settings, isEnable defaults to true, so a missing key leaves the ad enabled.
 */
@Keep
@Serializable
data class NativeAdDomain(
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("isEnable") val isEnable: Boolean = true,
    @field:SerializedName("type") val type: String? = null,
)
