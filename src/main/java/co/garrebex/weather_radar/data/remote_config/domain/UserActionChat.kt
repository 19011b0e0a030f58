/*
 * Holds one remote-config chat action: a type string and a premium flag, mapped for Gson and
 * kotlinx.serialization.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserActionChat(
    @SerializedName("type")
    val type: String,
    @SerializedName("isPremium")
    val isPremium: Boolean
)
