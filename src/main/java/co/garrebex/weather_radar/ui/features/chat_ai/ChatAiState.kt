/*
 * Holds the chat screen state as one immutable snapshot of messages, sessions, suggestion
 * visibility and the selected session; the defaults give empty lists, suggestions not hidden and
 * no selection.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain

data class ChatAiState(
    val messages: List<MessageDomain> = arrayListOf(),
    val history: List<ChatSession> = emptyList(),
    val isHideSuggestion: Boolean = false,
    val historySellected : ChatSession? = null
) : BaseState()
