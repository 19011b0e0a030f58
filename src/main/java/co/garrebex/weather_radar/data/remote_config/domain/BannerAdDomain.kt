/*
 * Holds one banner ad entry from remote config. A missing isEnable keeps the banner enabled, and
 * missing text fields stay null.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BannerAdDomain(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("isEnable")
    val isEnable: Boolean = true,
    @SerializedName("type")
    val type: String? = null
)
