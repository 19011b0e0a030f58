/*
 * Sealed set of chat AI screen inputs, so a when over ChatAiAction can be exhaustive without an
 * else branch.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import android.content.Context
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType

sealed class ChatAiAction {
    data class SendMessage(val msg: String, val context: Context) : ChatAiAction()
    /**
     * Only type is required; title and idSession default to null when they are omitted.
     */
    data class MoreMenuHistory(val type: MenuSessionChatType, val title: String? = null, val idSession: Long? = null) : ChatAiAction()
    data class GetMessageHistoryBySession(val chatSession: ChatSession) : ChatAiAction()
    data object SaveSessionMessage : ChatAiAction()
    data object HideShowSuggestion : ChatAiAction()
}
