package co.garrebex.weather_radar.ui.features.chat_ai.model

import kotlinx.serialization.Serializable

/**
 * Keeps the first eight space-separated words; shorter input is returned unchanged.
 */
fun getFirstEightWords(inputString: String): String {
    val words = inputString.split(" ")
    return if (words.size >= 8) {
        words.take(8).joinToString(" ")
    } else {
        inputString
    }
}

/** One chat turn sent to the assistant: its text and the role's title ("user", "assistant"...). */
@Serializable
data class PromptModel(
    val content: String,
    val role: String
)

/** A chat turn as the assistant answers it; both fields may be missing. */
@Serializable
data class PromptModelResponse(
    val content: String? = null,
    val role: String? = null
)
