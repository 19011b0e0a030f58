package co.garrebex.weather_radar.model.repository

import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.data.remote.dto.GptModel
import co.garrebex.weather_radar.data.remote.response.AssistantAuthModelResponse
import co.garrebex.weather_radar.data.remote.response.MessageModelResponse
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

/** Blocking calls to the chat assistant; run them off the main thread. */
interface MessageRepository {
    fun assistantAuth(
        clientID: String,
        userAgent: String,
        apiKey: String
    ): Resource<AssistantAuthModelResponse>

    fun assistantMessage(
        clientID: String,
        token: String,
        content: List<PromptModel>,
        userAgent: String,
        apiKey: String,
        decryptKey: String,
        gptModel: GptModel
    ): Resource<MessageModelResponse>
}
