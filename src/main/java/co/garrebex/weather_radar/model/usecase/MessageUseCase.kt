package co.garrebex.weather_radar.model.usecase

import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.data.remote.dto.GptModel
import co.garrebex.weather_radar.data.remote.response.AssistantAuthModelResponse
import co.garrebex.weather_radar.data.remote.response.MessageModelResponse
import co.garrebex.weather_radar.model.repository.MessageDBRepository
import co.garrebex.weather_radar.model.repository.MessageRepository
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

class MessageUseCase(
    private val messageRepository: MessageRepository,
    private val messageDBRepository: MessageDBRepository
) {
    fun assistantAuth(clientID: String, userAgent: String, apiKey: String): Resource<AssistantAuthModelResponse> =
        messageRepository.assistantAuth(clientID, userAgent, apiKey)

    /** [apiKey] is sent as the request's api key; [decryptKey] is the key its answer is decrypted with. */
    fun assistantMessage(
        userId: String,
        token: String,
        content: List<PromptModel>,
        agent: String,
        apiKey: String,
        decryptKey: String,
        gpt: GptModel
    ): Resource<MessageModelResponse> = messageRepository.assistantMessage(
        clientID = userId,
        token = token,
        content = content,
        userAgent = agent,
        apiKey = apiKey,
        decryptKey = decryptKey,
        gptModel = gpt
    )

    fun getListMessageBySession(sessionId: Long): List<MessageDomain> =
        messageDBRepository.getListMessageBySession(sessionId)

    fun createNewSession(newSession: ChatSession) = messageDBRepository.createNewSession(newSession)

    fun attachMessage(session: ChatSession, message: MessageDomain) =
        messageDBRepository.attachMessage(session, message)

    fun getAllChatSessions(): List<ChatSession> = messageDBRepository.getAllChatSessions()

    fun renameSessionChat(sessionId: Long, title: String) = messageDBRepository.renameSessionChat(sessionId, title)

    fun removeSessionChat(sessionId: Long) = messageDBRepository.removeSessionChat(sessionId)
}
