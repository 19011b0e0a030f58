/*
 * Picks what to draw for each index of the chat list: assistant messages with action and upgrade
 * callbacks, plain user messages, and a suggested-prompt block in the slot after the last message.
 * All data comes from the ChatAiState passed in, so a new state needs a new instance.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.navigateWithArg
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg

internal class MessageViewItems(
    private val stateChat: ChatAiState,
    private val chatAIViewModel: ChatAIViewModel,
    private val context: Context,
    private val localizationManager: LocalizationManager,
    private val isPremium: Boolean,
    private val actionMessage: ((MessageActionType, MessageDomain) -> Unit),
    private val navController: NavController,
) : @Composable LazyItemScope.(Int) -> Unit{
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // An index equal to messages.size is the extra trailing slot. It is reached only if the
        // list declares one more item than there are messages, and any larger index throws.
        if (p2 == stateChat.messages.size) {
            SuggestPrompt(stateChat.isHideSuggestion, chatAIViewModel, context)
        } else {
            val itemChat = stateChat.messages[p2]
            // Only Assistant messages get callbacks; the premium one opens the subscription screen
            // with AI_CHAT as both source and feature, and every other type falls to
            // ItemUserMessage.
            if (itemChat.messageType == MessageType.Assistant) {
                ItemAssistantMessage(
                    localizationManager = localizationManager,
                    itemChat = itemChat,
                    actionMessage = { type ->
                        actionMessage.invoke(type, itemChat)
                    },
                    onPremiumClick = {
                        navController.navigateWithArg(ScreenName.SubscriptionScreen, SubscriptionArg(source = "AI_CHAT", feature = "AI_CHAT"))
                    },
                    isPremium = isPremium
                )
            } else {
                ItemUserMessage(itemChat)
            }
        }
    }
}
