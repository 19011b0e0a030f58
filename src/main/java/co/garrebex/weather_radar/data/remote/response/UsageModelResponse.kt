package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsageModelResponse(
    @SerialName("prompt_tokens") @SerializedName("prompt_tokens")
    val promptTokens: Int? = null,
    @SerialName("completion_tokens") @SerializedName("completion_tokens")
    val completionTokens: Int? = null,
    @SerialName("total_tokens") @SerializedName("total_tokens")
    val totalTokens: Int? = null
)
