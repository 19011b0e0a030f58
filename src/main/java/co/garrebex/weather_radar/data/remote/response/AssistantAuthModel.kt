package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.serialization.Serializable

/**
 * No field has a default, so token, exp and clientID are all required. toModel supplies fallbacks.
 */
@Serializable
data class AssistantAuthModel(
    @b_2("token") val token: String,
    @b_2("exp") val exp: Long,
    @b_2("clientID") val clientID: String,
)
