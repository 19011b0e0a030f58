/*
 * Holds ad unit settings for two ad networks, each optional, plus a flag that defaults to true,
 * with Gson field names.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdIDsDomain(
    @SerializedName("admod")
    val admod: AdTypeDomain? = null,
    @SerializedName("applovin")
    val applovin: AdTypeDomain? = null,
    @SerializedName("isAdMod")
    val isAdMod: Boolean = true,
)
