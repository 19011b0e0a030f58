/*
 * After a 300 ms pause, posts the current input text to the view model as a send action, then
 * empties the input.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun sendDelayedMessage(
    chatAIViewModel: ChatAIViewModel,
    msgInput: MutableState<String>,
    context: Context
) {
    delay(300)
    chatAIViewModel.postAction(action = ChatAiAction.SendMessage(msgInput.value, context))
    msgInput.value = ""
}
