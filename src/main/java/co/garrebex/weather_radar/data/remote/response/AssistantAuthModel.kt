/*
 * Holds a token, its exp value and a client identifier.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AssistantAuthModel(
    @SerializedName("token") val token: String,
    @SerializedName("exp") val exp: Long,
    @SerializedName("clientID") val clientID: String,
)
