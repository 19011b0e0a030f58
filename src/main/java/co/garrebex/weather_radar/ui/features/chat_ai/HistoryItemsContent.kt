/*
 * Draws one card of the chat-history row for an index into lastHistory. Tapping the card asks the
 * view model to load that session's messages. The card's own menu passes its action, paired with
 * the same session, to moreMenu.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.theme.AppColor

import extensions.clickableItem

internal class HistoryItemsContent(
    private val lastHistory: List<ChatSession>,
    private val localizationManager: LocalizationManager,
    private val chatAIViewModel: ChatAIViewModel,
    private val moreMenu: (MenuSessionChatType, ChatSession) -> Unit
): @Composable LazyItemScope.(Int) -> Unit{
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from the lazy list, so an index outside lastHistory throws; the item
        // count must match this list's size.
        val itemChat = lastHistory[p2]
        // The end padding sits outside the rounded background and leaves a 12dp gap between cards.
        // The inner padding comes after the click handler, so the whole 200dp by 88dp card (200 /
        // 2.2727273) is clickable while its content stays inset.
        val modifier = Modifier
            .padding(end = 12.dp)
            .width(200.dp)
            .aspectRatio(2.2727273f)
            .background(
                AppColor.color732,
                RoundedCornerShape(16.dp)
            )
            .clickableItem {
                chatAIViewModel.postAction(ChatAiAction.GetMessageHistoryBySession(itemChat))
            }
            .padding(horizontal = 12.dp, vertical = 16.dp)
        HistoryItem(modifier = modifier, localizationManager = localizationManager, itemChat = itemChat, moreMenu = { type ->
            moreMenu.invoke(type, itemChat)
        })
    }
}
