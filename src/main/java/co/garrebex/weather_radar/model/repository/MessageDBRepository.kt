package co.garrebex.weather_radar.model.repository

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain

interface MessageDBRepository {
    fun getListMessageBySession(sessionId: Long): List<MessageDomain>
    fun createNewSession(newSession: ChatSession)
    fun attachMessage(session: ChatSession, message: MessageDomain)
    fun getAllChatSessions(): List<ChatSession>
    fun renameSessionChat(sessionId: Long, title: String)
    fun removeSessionChat(sessionId: Long)
}
