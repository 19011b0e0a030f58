package co.garrebex.weather_radar.model.chatgpt

import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

/**
 * Holds one choice's message, finish reason and index, none nullable.
 */
data class ChoiceModel(
    val message: PromptModel,
    val finishReason: String,
    val index: Int
)
