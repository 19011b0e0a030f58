/*
 * Carries token, exp and clientID values read from a JSON reply.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so keys absent from the reply leave them unset.
 */
@Serializable
data class AssistantAuthModelResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("exp")
    val exp: Long? = null,
    @SerializedName("clientID")
    val clientID: String? = null
)
