/*
 * Holds one choice: a prompt message, its finish reason and its index, all non-null.
 */
package co.garrebex.weather_radar.data.remote.response

import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

data class ChoiceModel(
    val message: PromptModel,
    val finishReason: String,
    val index: Int
)
