/*
 * Parses one choice from JSON, reading the snake_case key finish_reason into finishReason.
 */
package co.garrebex.weather_radar.data.remote.response

import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModelResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Unlike ChoiceModel, every field here is nullable and defaults to null when its key is absent.
 */
@Serializable
data class ChoiceModelResponse(
    @SerializedName("message")
    val message: PromptModelResponse? = null,
    @SerializedName("finish_reason")
    val finishReason: String? = null,
    @SerializedName("index")
    val index: Int? = null
)
