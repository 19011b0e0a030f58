/*
 * Every field has a default, so ChatAiState() builds an empty state: no messages, no history,
 * suggestions not hidden and no session selected.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain

data class ChatAiState(
    val messages: List<MessageDomain> = arrayListOf(),
    val history: List<ChatSession> = listOf(),
    val isHideSuggestion: Boolean = false,
    val historySellected: ChatSession? = null,
) :
    BaseState()
