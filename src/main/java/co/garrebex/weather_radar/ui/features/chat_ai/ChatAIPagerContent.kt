/*
 * Supplies the content for a two-page pager on the chat screen, showing either the active
 * conversation or the session history, and handles the callbacks those pages raise. The class
 * keeps the screen state its caller hands in (input text, dialog flags, the selected session, the
 * pager state, the text-to-speech holder) and passes it to companion functions, which hold no
 * state of their own. Page-switch callbacks launch scroll animations on the given scope. Sending a
 * message or using a message action first checks the remote chat limits and the premium flag, and
 * may send the user to the subscription screen instead.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.navigation.navigateWithArg
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.util.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The pages talk back to the screen that built this object by writing to the state holders it
 * passed in, such as msgInput, renameDialog, removeDialog and sessionChatRemoveSelected.
 */
class ChatAIPagerContent(
    private val localizationManager: LocalizationManager,
    private val chatAIViewModel: ChatAIViewModel,
    private val context: Context,
    private val navController: NavController,
    private val msgInput: MutableState<String>,
    private val isPremium: Boolean,
    private val stateChatDelegate: State<ChatAiState>,
    private val scope: CoroutineScope,
    private val statePage: PagerState,
    private val keyboardController: SoftwareKeyboardController?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val tts: MutableState<TextToSpeech?>,
    private val clipboardManager: ClipboardManager,
    private val sessionChatRemoveSelected: MutableState<ChatSession>,
    private val renameDialog: MutableState<Boolean>,
    private val removeDialog: MutableState<Boolean>
) {

    // Page 0 shows the current chat, page 1 the list of all sessions.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Any page index other than 0 or 1 renders nothing.
        when (page) {
            0 -> {
                // The scroll, send and message-action lambdas are rebuilt on every recomposition.
                // The session-menu lambda is wrapped in remember with no keys, so the same
                // instance is kept for as long as this call stays in composition.
                MessageView(
                    localizationManager,
                    stateChatDelegate.value,
                    chatAIViewModel,
                    context,
                    navController,
                    msgInput,
                    { scrollPagerToPage(scope, statePage) },
                    { sendOrRecordSpeech(isPremium, navController, msgInput, keyboardController, scope, launcher, stateChatDelegate, chatAIViewModel, context) },
                    { action: MessageActionType, message: MessageDomain ->
                        onMessageAction(isPremium, navController, tts, clipboardManager, context, localizationManager, action, message)
                    },
                    remember {
                        { type: MenuSessionChatType, item: ChatSession ->
                            handleSessionMenuClick(sessionChatRemoveSelected, renameDialog, removeDialog, type, item)
                        }
                    },
                    isPremium
                )
            }

            1 -> {
                // This page uses the same session-menu handler as the chat page, so rename and
                // remove open the same dialogs from either page. Its swipe callback takes the
                // pager back to page 0.
                HistoryAllView(
                    chatAIViewModel,
                    stateChatDelegate.value,
                    { scrollPagerToPageOnSwipe(scope, statePage) },
                    remember {
                        { type: MenuSessionChatType, item: ChatSession ->
                            handleSessionMenuClick(sessionChatRemoveSelected, renameDialog, removeDialog, type, item)
                        }
                    },
                    localizationManager
                )
            }
        }
    }

    companion object {
        /**
         * animateScrollToPage suspends, so it runs in a coroutine on the given scope and this call
         * returns at once. The target is page 1, the history.
         */
        fun scrollPagerToPage(scope: CoroutineScope, statePage: PagerState) {
            scope.launch { statePage.animateScrollToPage(1) }
        }

        /**
         * The target here is page 0, the conversation.
         */
        fun scrollPagerToPageOnSwipe(scope: CoroutineScope, statePage: PagerState) {
            scope.launch { statePage.animateScrollToPage(0) }
        }

        fun handleSessionMenuClick(
            sessionChatRemoveSelected: MutableState<ChatSession>,
            renameDialog: MutableState<Boolean>,
            removeDialog: MutableState<Boolean>,
            type: MenuSessionChatType,
            item: ChatSession
        ) {
            // The session is stored before a flag is raised, so it is already set when either
            // dialog appears. Each call raises only one flag and leaves the other unchanged.
            sessionChatRemoveSelected.value = item

            when (type) {
                MenuSessionChatType.Rename -> {
                    renameDialog.value = true
                }
                MenuSessionChatType.Remove -> {
                    removeDialog.value = true
                }
            }
        }

        // Sends the typed message, or starts speech input when the field is blank.
        private fun sendOrRecordSpeech(
            isPremium: Boolean,
            navController: NavController,
            msgInput: MutableState<String>,
            keyboardController: SoftwareKeyboardController?,
            scope: CoroutineScope,
            launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            stateChatDelegate: State<ChatAiState>,
            chatAIViewModel: ChatAIViewModel,
            context: Context
        ) {
            val limitMessage = RemoteConfigService.chatConfig.limitSendMessage
            // A limit of zero or below turns the check off. Premium users are never blocked. With
            // a limit of 10, a state holding 11 messages leads to the subscription screen, while
            // 10 messages still passes.
            if (limitMessage > 0 && stateChatDelegate.value.messages.size > limitMessage && !isPremium) {
                navController.cusNavigate(ScreenName.SubscriptionScreen)
            } else if(msgInput.value.isNotBlank()) {
                // The keyboard is hidden before sending starts.
                keyboardController?.hide()
                // The text is read from msgInput inside the coroutine, when it starts to run, and
                // not when the button is tapped.
                scope.launch {
                    chatAIViewModel.sendChatMessage(
                        content = msgInput.value,
                        context = context,
                        onFinish = {}
                    )
                }
            } else {
                // The request asks for free-form recognition in the device's default locale,
                // passed as a language tag such as "en-US".
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, "Go on then, say something.")
                }
                // The recognized text comes back through the launcher's result callback, not
                // through this function.
                launcher.launch(speechIntent)
            }
        }

        // Actions listed in the remote config are reserved for premium users.
        private fun onMessageAction(
            isPremium: Boolean,
            navController: NavController,
            tts: MutableState<TextToSpeech?>,
            clipboardManager: ClipboardManager,
            context: Context,
            localizationManager: LocalizationManager,
            action: MessageActionType,
            message: MessageDomain
        ) {
            // Entries are matched against the lowercased enum name, so Copy matches an entry whose
            // type is "copy". An action with no entry is open to every user.
            val userActionConfig =
                RemoteConfigService.chatConfig.userAction.find { it.type == action.name.lowercase() }
            if (userActionConfig != null && !isPremium) {
                // A non-premium user is sent to the subscription screen with "AI_CHAT" arguments,
                // and the action itself is not carried out.
                navController.navigateWithArg(ScreenName.SubscriptionScreen, SubscriptionArg("AI_CHAT", "AI_CHAT"))
            } else {
                when (action) {
                    // Tapping the speaker toggles playback: if speech is playing it stops,
                    // otherwise the message is spoken. QUEUE_FLUSH discards any queued utterances
                    // first. Nothing happens when the engine holder is null.
                    MessageActionType.Speaker -> tts.value?.run {
                        if (tts.value?.isSpeaking == true) tts.value?.stop() else tts.value?.speak(
                            message.content,
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            ""
                        )
                    }

                    // A message with null content copies nothing and shows no toast.
                    MessageActionType.Copy -> message.content?.let {
                        clipboardManager.setText(
                            AnnotatedString(
                                it
                            )
                        )
                        showToast(
                            context,
                            localizationManager.getLocalized("copy_to_clipboard")
                        )
                    }

                    MessageActionType.Share -> {
                        // The shared text puts the store link on the first line and the message
                        // content after the line break.
                        val shareText =
                            "Check out info weather in app: ${AppEnvConfig.playStoreUrl}\n${message.content}"
                        AppUtil.shareApp(context, shareText)
                    }
                }
            }
        }
    }
}
