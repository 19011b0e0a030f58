/*
 * Pairs a forecast type with its premium flag. Neither field has a default, so kotlinx decoding
 * fails when either is missing.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ForecastPremiumDomainItem(
    @SerializedName("isPremium:")
    val isPremium: Boolean,
    @SerializedName("type")
    val type: String
)
