/*
 * Renders the two pages of the AI chat pager: page 0 shows the conversation through MessageView,
 * page 1 shows session history through HistoryAllView, and any other index emits an empty group.
 * The class serves as the pager's page content function and receives the composer and change flags
 * directly. It stores each click handler in the composition and rebuilds it only when the values
 * it captures change. The handlers route to the private methods: sending text or starting voice
 * input, per-message speaker, copy and share actions gated by remote config and premium status,
 * scrolling between the two pages, and session menu choices that set shared dialog state.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.util.AppUtil
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Locale
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every dependency as a constructor value so the single invoke can pass it to the page views
 * and capture it in handlers. The MutableState holders (input text, text-to-speech, selected
 * session, dialog flags) are plain references, so writes made here are seen by any other code
 * holding the same state objects.
 */
internal class ChatAIViewPagerPage(
    private val chatAIViewModel: ChatAIViewModel,
    private val context: Context,
    private val navigator: DestinationsNavigator,
    private val msgInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val statePage: PagerState,
    private val stateChat: State<ChatAiState>,
    private val isPremium: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val tts: MutableState<TextToSpeech?>,
    private val clipboardManager: ClipboardManager,
    private val sessionChatRemoveSelected: MutableState<ChatSession?>,
    private val renameDialog: MutableState<Boolean>,
    private val removeDialog: MutableState<Boolean>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * The suppression covers the casts of rememberedValue results, typed as Any?, back to the
     * function types that MessageView and HistoryAllView expect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip the page when its index did not change and the composer allows skipping
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // Skipping needs bit 0x1 clear and both 0x10 and 0x80 set. changed = 128 with an unchanged
        // page gives 144 and skips. changed = 0 gives 16 and always recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A slot that was never written returns Composer.Empty, so on first composition every
        // handler below is built and stored.
        val empty = Composer.Empty
        when (page) {
            0 -> {
                // Each page branch opens its own replace group, so moving between indexes replaces
                // that branch's slots instead of reusing another page's remembered handlers.
                composer.startReplaceGroup(-1018277892)
                // Reading the state value here subscribes this page to chat state, so a new state
                // recomposes it with the latest messages.
                val state = stateChat.value
                composer.startReplaceGroup(-32844594)
                // The scroll handler is rebuilt only when the coroutine scope instance or the
                // pager state changes, since those are the only values it uses.
                val pageClickChanged = composer.changedInstance(scope) or composer.changed(statePage)
                var pageClick = composer.rememberedValue()
                if (pageClickChanged || pageClick === empty) {
                    pageClick = {
                        launchInitialPageLoad(
                            scope = scope,
                            statePage = statePage,
                        )
                    }
                    composer.updateRememberedValue(pageClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-32763415)
                // Every value captured by the send handler is checked. If any of them changed, the
                // stored lambda would hold an outdated reference, so a new one replaces it.
                val sendClickChanged =
                    composer.changed(stateChat) or composer.changed(isPremium) or composer.changed(navigator) or
                        composer.changed(keyboardController) or composer.changedInstance(scope) or
                        composer.changedInstance(chatAIViewModel) or composer.changedInstance(context) or
                        composer.changedInstance(launcher)
                var sendClick = composer.rememberedValue()
                if (sendClickChanged || sendClick === empty) {
                    sendClick = {
                        onSendClick(
                            isPremium = isPremium,
                            navigator = navigator,
                            msgInput = msgInput,
                            keyboardController = keyboardController,
                            scope = scope,
                            launcher = launcher,
                            chatState = stateChat,
                            model = chatAIViewModel,
                            ctx = context,
                        )
                    }
                    composer.updateRememberedValue(sendClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-32836510)
                // The message action handler is rebuilt when premium status, navigator,
                // text-to-speech holder, clipboard or context changes.
                val messageActionChanged =
                    composer.changed(isPremium) or composer.changed(navigator) or composer.changed(tts) or
                        composer.changedInstance(clipboardManager) or composer.changedInstance(context)
                var messageAction = composer.rememberedValue()
                if (messageActionChanged || messageAction === empty) {
                    messageAction = { type: MessageActionType, item: MessageDomain ->
                        onMessageActionClick(
                            isPremium = isPremium,
                            navigator = navigator,
                            tts = tts,
                            clipboard = clipboardManager,
                            context = context,
                            type = type,
                            message = item,
                        )
                    }
                    composer.updateRememberedValue(messageAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-32691577)
                var sessionMenu = composer.rememberedValue()
                // The session menu handler has no change checks. It is built once per group and
                // reads the three state holders only when invoked.
                if (sessionMenu === empty) {
                    sessionMenu = { type: MenuSessionChatType, item: ChatSession ->
                        onSessionMenuClick(
                            sessionChatRemoveSelected,
                            renameDialog,
                            removeDialog,
                            type,
                            item,
                        )
                    }
                    composer.updateRememberedValue(sessionMenu)
                }
                composer.endReplaceGroup()
                MessageView(
                    state,
                    chatAIViewModel,
                    context,
                    navigator,
                    msgInput,
                    pageClick as () -> Unit,
                    sendClick as () -> Unit,
                    messageAction as (MessageActionType, MessageDomain) -> Unit,
                    sessionMenu as (MenuSessionChatType, ChatSession) -> Unit,
                    isPremium,
                    composer,
                    100687872,
                )
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-1012928873)
                val state = stateChat.value
                composer.startReplaceGroup(-32655410)
                // On the history page, this handler scrolls the pager back to the conversation
                // page.
                val pageClickChanged = composer.changedInstance(scope) or composer.changed(statePage)
                var pageClick = composer.rememberedValue()
                if (pageClickChanged || pageClick === empty) {
                    pageClick = {
                        launchPageReload(
                            scope = scope,
                            statePage = statePage,
                        )
                    }
                    composer.updateRememberedValue(pageClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-32670809)
                var sessionMenu = composer.rememberedValue()
                if (sessionMenu === empty) {
                    sessionMenu = { type: MenuSessionChatType, item: ChatSession ->
                        onSessionMenuClick(
                            sessionChatRemoveSelected,
                            renameDialog,
                            removeDialog,
                            type,
                            item,
                        )
                    }
                    composer.updateRememberedValue(sessionMenu)
                }
                composer.endReplaceGroup()
                HistoryAllView(
                    chatAIViewModel,
                    state,
                    pageClick as () -> Unit,
                    sessionMenu as (MenuSessionChatType, ChatSession) -> Unit,
                    composer,
                    3072,
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Indexes other than 0 and 1 still open and close a group, keeping the composer's
                // group structure balanced while drawing nothing.
                composer.startReplaceGroup(-1012159639)
                composer.endReplaceGroup()
            }
        }
    }

    private fun onSendClick(
        isPremium: Boolean,
        navigator: DestinationsNavigator,
        msgInput: MutableState<String>,
        keyboardController: SoftwareKeyboardController?,
        scope: CoroutineScope,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        chatState: State<ChatAiState>,
        model: ChatAIViewModel,
        ctx: Context,
    ) {
        // A limit of 0 or below turns the message cap off entirely.
        val limitSendMessage = RemoteConfigService.chatConfig.limitSendMessage
        // The cap applies only to non-premium users and uses strict comparison. With a limit of
        // 10, a chat with 10 messages can still send, while 11 messages opens the subscription
        // screen.
        if (limitSendMessage > 0 && chatState.value.messages.size > limitSendMessage && !isPremium) {
            navigator.navigate(
                SubscriptionScreenDestination(
                    SubscriptionArg("AI_CHAT", "AI_CHAT"),
                ),
            )
        } else {
            // The same button sends when there is text and starts voice input when the field is
            // blank or only whitespace.
            if (msgInput.value.isNotBlank()) {
                keyboardController?.hide()
                // The input is cleared inside the coroutine after sendMessage returns, so the text
                // stays visible until that call completes.
                scope.launch {
                    model.sendMessage(ctx, msgInput.value)
                    msgInput.value = ""
                }
            } else {
                // The recognizer is asked for free-form speech in the device's default locale. Its
                // result comes back through the launcher's registered callback, not through this
                // method.
                val intent =
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                        putExtra(RecognizerIntent.EXTRA_PROMPT, "Go on then, say something.")
                    }

                launcher.launch(intent)
            }
        }
    }

    private fun onMessageActionClick(
        isPremium: Boolean,
        navigator: DestinationsNavigator,
        tts: MutableState<TextToSpeech?>,
        clipboard: ClipboardManager,
        context: Context,
        type: MessageActionType,
        message: MessageDomain,
    ) {
        // An action is gated when remote config lists a user action whose type equals the
        // lowercased enum name; for example, Copy matches "copy". Any match, whatever its other
        // fields, sends non-premium users to the subscription screen.
        val actionRest =
            RemoteConfigService.chatConfig.userAction.find { it.type == type.name.lowercase() }
        if (actionRest != null && !isPremium) {
            navigator.navigate(
                SubscriptionScreenDestination(
                    SubscriptionArg("AI_CHAT", "AI_CHAT"),
                ),
            )
        } else {
            when (type) {
                MessageActionType.Speaker -> {
                    // The speaker acts as a toggle: a tap while speaking stops playback, and a
                    // later tap speaks the message. If the engine is still null, nothing happens.
                    if (tts.value?.isSpeaking == true) {
                        tts.value?.stop()
                    } else {
                        tts.value?.let {
                            // QUEUE_FLUSH drops anything queued, so only the tapped message is
                            // read. The utterance id is an empty string.
                            it.speak(
                                message.content,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "",
                            )
                        }
                    }
                }

                MessageActionType.Copy -> {
                    // A message with null content is not copied and shows no toast.
                    if (message.content != null) {
                        clipboard.setText(AnnotatedString(message.content))
                        showToast(context, AppUtil.langFromResource(R.string.copy_to_clipboard))
                    }
                }

                MessageActionType.Share -> {
                    // The shared text is a fixed line ending with the store URL, then a newline,
                    // then the message content. Null content becomes an empty string, so the share
                    // still goes out.
                    val shareText =
                        buildString {
                            append("Check out info weather in app: ")
                            append(AppEnvConfig.playStoreUrl)
                            appendLine()
                            append(message.content.orEmpty())
                        }
                    AppUtil.shareApp(context, shareText)
                }
            }
        }
    }

    companion object {
        private fun launchInitialPageLoad(
            scope: CoroutineScope,
            statePage: PagerState,
        ) {
            // The launch is asynchronous, so the click returns at once while the pager animates to
            // the history page.
            scope.launch {
                statePage.animateScrollToPage(1)
            }
        }

        private fun launchPageReload(
            scope: CoroutineScope,
            statePage: PagerState,
        ) {
            // This animates back to page 0, the conversation page. Like the forward scroll, it
            // runs in the caller's scope.
            scope.launch {
                statePage.animateScrollToPage(0)
            }
        }

        private fun onSessionMenuClick(
            sessionChatRemoveSelected: MutableState<ChatSession?>,
            renameDialog: MutableState<Boolean>,
            removeDialog: MutableState<Boolean>,
            type: MenuSessionChatType,
            item: ChatSession,
        ) {
            // Both pages pass their session menu events through here, so rename and remove behave
            // the same on the conversation page and the history page.
            onHistoryMenuClick(
                sessionChatRemoveSelected,
                renameDialog,
                removeDialog,
                type,
                item,
            )
        }

        private fun onHistoryMenuClick(
            sessionChatRemoveSelected: MutableState<ChatSession?>,
            renameDialog: MutableState<Boolean>,
            removeDialog: MutableState<Boolean>,
            type: MenuSessionChatType,
            item: ChatSession,
        ) {
            // The session is stored before either dialog flag is set, so whichever dialog opens
            // can read the chosen session from the shared holder. The same holder is used for
            // rename and for remove.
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
    }
}
