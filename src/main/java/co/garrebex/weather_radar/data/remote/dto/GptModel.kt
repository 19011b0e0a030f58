package co.garrebex.weather_radar.data.remote.dto

import kotlinx.serialization.Serializable

/** The assistant model a chat request asks for. */
@Serializable
data class GptModel(
    val id: String = "",
    val name: String = "",
    val maxTokens: Int = -1,
    val isEnable: Boolean = true,
    val isPublic: Boolean = true,
) {
    /** The model name sent in the request body. */
    val model: String
        get() = name
}
