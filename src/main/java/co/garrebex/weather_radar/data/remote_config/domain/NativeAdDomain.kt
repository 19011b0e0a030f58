package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Unlike the other ad types, a missing isEnable defaults to true.
 */
@Keep
@Serializable
data class NativeAdDomain(
    @field:b_2("description") val description: String? = null,
    @field:b_2("isEnable") val isEnable: Boolean = true,
    @field:b_2("type") val type: String? = null,
)
