/*
 * Holds an auth reply whose token, exp and clientID may each be missing, defaulting to null.
 */
package co.garrebex.weather_radar.model.chatgpt

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AssistantAuthModelResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("exp") val exp: Long? = null,
    @SerializedName("clientID") val clientID: String? = null
)
