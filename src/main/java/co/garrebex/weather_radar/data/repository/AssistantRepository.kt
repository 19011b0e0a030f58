/*
 * Declares the two suspend calls to the assistant service: one authorizes with client ID, user
 * agent and API key, the other sends prompts with a token, each wrapping its result in Resource.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.model.chatgpt.AssistantAuthModelResponse
import co.garrebex.weather_radar.model.chatgpt.GptModel
import co.garrebex.weather_radar.data.remote.response.MessageModelResponse
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

interface AssistantRepository {
    suspend fun assistantAuth(
        clientID: String,
        userAgent: String,
        apiKey: String
    ): Resource<AssistantAuthModelResponse>

    /**
     * decryptKey may be null; the implementation decrypts the reply body only when it is given.
     */
    suspend fun assistantMessage(
        clientID: String,
        token: String,
        content: List<PromptModel>,
        userAgent: String,
        apiKey: String,
        decryptKey: String?,
        gptModel: GptModel
    ): Resource<MessageModelResponse>
}
