/*
 * Describes one choice in a parsed reply; every field defaults to null, so missing keys leave gaps
 * instead of failing.
 */
package co.garrebex.weather_radar.model.chatgpt

import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModelResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChoiceModelResponse(
    @SerializedName("message") val message: PromptModelResponse? = null,
    @SerializedName("finish_reason") val finishReason: String? = null,
    @SerializedName("index") val index: Int? = null
)
