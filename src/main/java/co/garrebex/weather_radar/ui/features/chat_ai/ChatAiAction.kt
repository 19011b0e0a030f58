/*
 * Defines the closed set of chat actions, so a `when` over them can be exhaustive: sending a
 * message with an Android `Context`, toggling suggestions, saving the session, history menu
 * operations and loading one session's messages.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.content.Context
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType

sealed class ChatAiAction {
    data class SendMessage(
        val msg: String,
        val context: Context
    ) : ChatAiAction()

    data object HideShowSuggestion : ChatAiAction()

    data object SaveSessionMessage : ChatAiAction()

    /**
     * `title` and `idSession` default to null, so callers pass only what their menu type uses.
     */
    data class MoreMenuHistory(
        val type: MenuSessionChatType,
        val title: String? = null,
        val idSession: Long? = null
    ) : ChatAiAction()

    data class GetMessageHistoryBySession(val chatSession: ChatSession) : ChatAiAction()
}
