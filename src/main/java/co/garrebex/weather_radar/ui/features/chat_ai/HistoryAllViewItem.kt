/*
 * Adds one lazy-list row per chat session in stateChat.history, and each row draws its session
 * through HistoryItem as a clickable card. Tapping a row asks the view model to load that
 * session's messages unless it is already the selected one, then always calls back. A choice from
 * the row's more-menu is forwarded to moreMenu with the arguments reordered to (type, session).
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.theme.AppColor

import interaction.clickable

/**
 * The item count comes from history.size and each row indexes history directly, so the list shape
 * follows that snapshot of state.
 */
private fun LazyListScope.HistoryAllViewItem(
    stateChat: ChatAiState,
    localizationManager: LocalizationManager,
    chatAIViewModel: ChatAIViewModel,
    back: () -> Unit,
    moreMenu: (MenuSessionChatType, ChatSession) -> Unit
) = items(stateChat.history.size) { index ->
    val item = stateChat.history[index]
    HistoryItem(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .height(84.dp)
            .background(AppColor.color732, RoundedCornerShape(16.dp))
            .clickable {
                onItemClicked(stateChat, item, chatAIViewModel, back)
            }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        localizationManager = localizationManager,
        item = item,
        onMoreMenu = {
            moreMenu.onMoreMenuSelected(item, it)
        }
    )
}

/**
 * HistoryItem reports only the menu type, and this pairs it with the row's session in the order
 * moreMenu expects.
 */
private fun ((MenuSessionChatType, ChatSession) -> Unit).onMoreMenuSelected(
    item: ChatSession,
    it: MenuSessionChatType
) {
    this(it, item)
}

// Loads the session's messages only when it is not already selected
private fun onItemClicked(
    stateChat: ChatAiState,
    item: ChatSession,
    chatAIViewModel: ChatAIViewModel,
    back: () -> Unit
) {
    if (stateChat.historySellected != item) {
        chatAIViewModel.postAction(ChatAiAction.GetMessageHistoryBySession(item))
    }
    // back runs in both cases, so tapping the already selected session just returns without
    // reloading its messages.
    back()
}
