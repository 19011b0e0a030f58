package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when either is missing.
 */
@Serializable
data class UserActionChat(
    @b_2("type")
    val type: String,
    @b_2("isPremium")
    val isPremium: Boolean
)
