/*
 * Builds the AI weather chat screen in Jetpack Compose as a two-page pager. The first page shows
 * recent sessions, the message list and an input bar; the second lists every saved session.
 * ChatAIView owns the screen state (input text, pager position, which dialog is open and which
 * session it targets) and passes it down as MutableState objects and callbacks, so the child
 * composables only report taps and ChatAIView decides what happens. Changes to chat data go
 * through chatAIViewModel.postAction, and the screen redraws from the viewState flow it collects.
 * Premium status and remote config values decide whether an action runs or the subscription screen
 * opens instead.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.icon
import co.garrebex.weather_radar.ui.features.chat_ai.model.shape
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Root composable for the chat screen. It collects view and premium state and keeps the input
 * text, pager position and dialog flags in remembered state. It routes every callback from
 * MessageView and HistoryAllView to the view model, the clipboard, text-to-speech, the share
 * sheet, speech recognition or navigation. The three dialogs are composed after BaseView only
 * while their flags are true, so closing a dialog means setting its flag to false.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChatAIView(
    navigator: DestinationsNavigator,
    chatAIViewModel: ChatAIViewModel = hiltViewModel(),
    premiumModel: AppPremiumViewModel = hiltViewModel(),
) {
    // Collected as Compose state, so each ChatAiState the view model emits recomposes the screen
    // with the new messages, history and suggestion visibility.
    val stateChat by chatAIViewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Read again on every recomposition from the premium flow. This one Boolean gates the message
    // limit, the premium-only message actions and the paywall overlay on assistant answers.
    val isPremium = premiumModel.storekitStateFlow.collectAsState().value.isPremium
    // Text of the input bar. It is shared with MessageView, filled by speech recognition and
    // cleared after a message is posted.
    val msgInput = remember { mutableStateOf("") }
    // Page 0 is the chat and page 1 is the full history. The pager only moves through
    // animateScrollToPage calls from the back chevron, View all and the history back callback,
    // because user swiping is turned off below.
    val statePage = rememberPagerState()
    // Set by the back chevron when the chat has messages; while it is true the save prompt is
    // composed at the end of this function.
    val shouldShowAskSaveMessage = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The engine is created and released by rememberTextToSpeech, and this holder stays null until
    // that function's effect has run.
    val tts = rememberTextToSpeech()
    // Receives the result of the speech recognizer
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the recognizer's candidate list and takes its first entry. Putting the text in
            // msgInput does not send it: the microphone button turns into the send arrow, and a
            // second tap posts the text.
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // When the result Intent or its list is missing, the fallback sentence goes into the
            // input field instead.
            msgInput.value = results?.get(0) ?: "No speech detected."
        } else {
            // Any result code other than RESULT_OK, such as the user backing out of the
            // recognizer, only shows a toast and leaves the input unchanged.
            showToast(context, AppUtil.langFromResource(R.string.speech_recognition_failed))
        }
    }
    // Used only by the Copy message action below.
    val clipboardManager = LocalClipboardManager.current
    // renameDialog and removeDialog decide which dialog is composed. selectedSession records the
    // session whose menu was tapped, so each dialog's onDone knows which title to show and which
    // idBoxStore to act on.
    val renameDialog = remember { mutableStateOf(false) }
    val removeDialog = remember { mutableStateOf(false) }
    // This value is not cleared when a dialog closes; the next menu tap overwrites it.
    val selectedSession = remember { mutableStateOf<ChatSession?>(null) }

    BaseView(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back chevron in the top bar. Its click handler picks one of three outcomes, so
                // the screen is never left while the history page is open.
                FaIcon(
                    FaIcons.ChevronLeft,
                    modifier = Modifier.clickable {
                        // The order matters. The history page is closed first, then a chat with
                        // messages opens the save prompt, and only an empty chat leaves the screen
                        // directly. Example: on page 1 with three messages, the first tap returns
                        // to page 0 and the second opens the save dialog.
                        when {
                            statePage.currentPage != 0 -> scope.launch { statePage.animateScrollToPage(0) }
                            stateChat.messages.isNotEmpty() -> shouldShowAskSaveMessage.value = true
                            else -> navigator.popBackStack()
                        }
                    },
                    size = 20.dp,
                    tint = AppColor.White
                )
            }
        }
    ) {
        // Both pages are built by the lambda from the page index. With userScrollEnabled false,
        // the history page can only be reached through View all.
        HorizontalPager(
            count = 2,
            modifier = Modifier.fillMaxSize(),
            state = statePage,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            if (page == 0) {
                // Chat page. Its callbacks hold all of the screen's decisions, while MessageView
                // only lays out the history strip, the messages and the input bar.
                MessageView(
                    stateChat = stateChat,
                    chatAIViewModel = chatAIViewModel,
                    context = context,
                    navigator = navigator,
                    msgInput = msgInput,
                    viewAll = {
                        scope.launch { statePage.animateScrollToPage(1) }
                    },
                    sendMessage = {
                        // Past the remote config's message limit (zero or less turns it off) a user
                        // who is not premium goes to the subscription screen instead.
                        val limitSendMessage = RemoteConfigService.chatConfig.limitSendMessage
                        if (limitSendMessage > 0 && stateChat.messages.size > limitSendMessage && !isPremium) {
                            // The limit counts every entry in stateChat.messages, user and
                            // assistant alike. Example: with a limit of 10, sending still works at
                            // 10 entries and redirects here from 11 entries on, unless the user is
                            // premium.
                            navigator.navigate(SubscriptionScreenDestination(SubscriptionArg("AI_CHAT", "AI_CHAT")))
                        } else if (msgInput.value.isBlank()) {
                            // A blank input turns the send button into a microphone. The
                            // recognizer is started with the free-form language model, and its
                            // text comes back through launcher.
                            try {
                                launcher.launch(
                                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                        putExtra(
                                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                        )
                                    }
                                )
                            } catch (e: ActivityNotFoundException) {
                                // Thrown when no activity on the device handles
                                // ACTION_RECOGNIZE_SPEECH. The same toast is shown as for a
                                // cancelled recognition.
                                showToast(context, AppUtil.langFromResource(R.string.speech_recognition_failed))
                            }
                        } else {
                            // Hides the soft keyboard, posts the current text with the context to
                            // the view model, then clears the field. The action has already
                            // captured the string, so clearing the field does not change what is
                            // sent.
                            keyboardController?.hide()
                            chatAIViewModel.postAction(ChatAiAction.SendMessage(msgInput.value, context))
                            msgInput.value = ""
                        }
                    },
                    actionMessage = { type, message ->
                        val content = message.content.orEmpty()
                        // Actions listed in the remote config's userAction (by lowercased name) are
                        // for premium users; the others go to the subscription screen.
                        if (!isPremium && RemoteConfigService.chatConfig.userAction.any { it.type == type.name.lowercase() }) {
                            // Example: if userAction holds an entry whose type is "share", a
                            // non-premium tap on Share lands here, while Copy still runs as long
                            // as "copy" is not listed. Premium users skip this check entirely.
                            navigator.navigate(SubscriptionScreenDestination(SubscriptionArg("AI_CHAT", "AI_CHAT")))
                        } else when (type) {
                            MessageActionType.Copy -> {
                                // Copies the plain text as an AnnotatedString, then confirms with
                                // a toast.
                                clipboardManager.setText(AnnotatedString(content))
                                showToast(context, AppUtil.langFromResource(R.string.copy_to_clipboard))
                            }
                            // QUEUE_FLUSH drops whatever is being spoken and starts this message.
                            // If the engine holder is still null, the safe call skips speaking.
                            MessageActionType.Speaker -> tts.value?.speak(content, TextToSpeech.QUEUE_FLUSH, null, null)
                            MessageActionType.Share -> {
                                // Builds a plain-text ACTION_SEND intent. Wrapping it in a chooser
                                // with no title shows the share picker each time rather than going
                                // to a default app.
                                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                    putExtra(Intent.EXTRA_TEXT, content)
                                    this.type = "text/plain"
                                }
                                context.startActivity(Intent.createChooser(sendIntent, null))
                            }
                            else -> Unit
                        }
                    },
                    moreMenu = { type, session ->
                        selectedSession.value = session
                        when (type) {
                            // The session is stored before the flag is set, so the dialog composed
                            // on the next pass can read its title and id. Menu types other than
                            // Rename and Remove only update selectedSession.
                            MenuSessionChatType.Rename -> renameDialog.value = true
                            MenuSessionChatType.Remove -> removeDialog.value = true
                            else -> Unit
                        }
                    },
                    isPremium = isPremium
                )
            } else {
                // Full history page. Its back callback returns to page 0, and its menu taps use
                // the same dialog flags and selectedSession as the chat page.
                HistoryAllView(
                    chatAIViewModel = chatAIViewModel,
                    stateChat = stateChat,
                    back = {
                        scope.launch { statePage.animateScrollToPage(0) }
                    },
                    moreMenu = { type, session ->
                        selectedSession.value = session
                        when (type) {
                            MenuSessionChatType.Rename -> renameDialog.value = true
                            MenuSessionChatType.Remove -> removeDialog.value = true
                            else -> Unit
                        }
                    }
                )
            }
        }
    }

    // Both choices leave the screen: Save first posts SaveSessionMessage and then pops, while No
    // pops without it. Tapping outside the dialog only clears the flag and keeps the user in the
    // chat.
    if (shouldShowAskSaveMessage.value) {
        DialogAskSaveMessage(shouldShowAskSaveMessage, onDone = { save ->
            if (save) {
                chatAIViewModel.postAction(ChatAiAction.SaveSessionMessage)
                navigator.popBackStack()
            } else {
                navigator.popBackStack()
            }
        })
    }
    // The rename dialog starts from the selected session's title. A null title from onDone means
    // Cancel. A non-null title is posted as a Rename action with the session's idBoxStore, and
    // both paths close the dialog by clearing the flag.
    if (renameDialog.value) {
        DialogRename(
            renameDialog,
            onDone = { title ->
                if (title != null) {
                    // Any non-null string is posted as the new title, including one the user
                    // emptied; only Cancel sends null.
                    chatAIViewModel.postAction(
                        ChatAiAction.MoreMenuHistory(
                            MenuSessionChatType.Rename,
                            title,
                            selectedSession.value!!.idBoxStore
                        )
                    )
                    renameDialog.value = false
                } else {
                    renameDialog.value = false
                }
            },
            selectedSession.value?.title
        )
    }
    // Removal needs both a confirmed tap and a stored session; otherwise the dialog just closes.
    // The Remove action carries only the session id, with no title.
    if (removeDialog.value) {
        DialogRemoveChat(removeDialog, onDone = { confirmed ->
            if (confirmed && selectedSession.value != null) {
                chatAIViewModel.postAction(
                    ChatAiAction.MoreMenuHistory(
                        MenuSessionChatType.Remove,
                        idSession = selectedSession.value!!.idBoxStore
                    )
                )
                removeDialog.value = false
            } else {
                removeDialog.value = false
            }
        })
    }
}

/**
 * Yes/no prompt opened by the back chevron. The buttons report the choice through onDone and leave
 * closing and navigation to the caller. A tap outside the dialog clears showDialog without calling
 * onDone.
 */
@Composable
fun DialogAskSaveMessage(showDialog: MutableState<Boolean>, onDone: (Boolean) -> Unit) {
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.Color91E, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                text = "Do you want to save this conversation?",
                style = AppTextStyle.typography.bodySmall.copy(
                    color = AppColor.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            )
            VSpacing(12.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    text = "No",
                    modifier = Modifier
                        .clickable { onDone(false) }
                        .padding(8.dp),
                    color = AppColor.White
                )
                Text(
                    text = "Save",
                    modifier = Modifier
                        .clickable { onDone(true) }
                        .padding(8.dp),
                    color = AppColor.White
                )
            }
        }
    }
}

/**
 * Uses the same layout and contract as the save prompt. Cancel reports false, Remove reports true,
 * and an outside tap only clears showDialog.
 */
@Composable
fun DialogRemoveChat(showDialog: MutableState<Boolean>, onDone: (Boolean) -> Unit) {
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.Color91E, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                text = "Do you want to remove this chat?",
                style = AppTextStyle.typography.bodySmall.copy(
                    color = AppColor.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            )
            VSpacing(12.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .clickable { onDone(false) }
                        .padding(8.dp),
                    color = AppColor.White
                )
                Text(
                    text = "Remove",
                    modifier = Modifier
                        .clickable { onDone(true) }
                        .padding(8.dp),
                    color = AppColor.White
                )
            }
        }
    }
}

/**
 * Dialog for editing a session title. onDone receives null for Cancel and the edited text for
 * Save, and the caller closes the dialog.
 */
@Composable
fun DialogRename(showDialog: MutableState<Boolean>, onDone: (String?) -> Unit, sessionName: String?) {
    // The edit buffer starts from sessionName, or from an empty field when the session has no
    // title. ChatAIView composes this dialog only while renameDialog is true, so the remembered
    // value is dropped on close and each opening starts from the current title.
    val sessionTitle = remember { mutableStateOf(sessionName ?: "") }
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.Color91E, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            TextField(
                value = sessionTitle.value,
                onValueChange = { value -> sessionTitle.value = value },
                singleLine = true
            )
            VSpacing(12.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .clickable { onDone(null) }
                        .padding(8.dp),
                    color = AppColor.White
                )
                Text(
                    text = "Save",
                    modifier = Modifier
                        .clickable { onDone(sessionTitle.value) }
                        .padding(8.dp),
                    color = AppColor.White
                )
            }
        }
    }
}

/**
 * Second pager page. It lists every session from stateChat.history in one vertical list and wires
 * each card's menu to moreMenu together with its own session.
 */
@Composable
fun HistoryAllView(
    chatAIViewModel: ChatAIViewModel,
    stateChat: ChatAiState,
    back: () -> Unit,
    moreMenu: (MenuSessionChatType, ChatSession) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxSize()
    ) {
        // Rows are created by index into stateChat.history with no keys, so each row is identified
        // by its position in that list.
        items(stateChat.history.size) { index ->
            val session = stateChat.history[index]
            HistoryItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .background(AppColor.Color91E, RoundedCornerShape(12.dp))
                    .padding(12.dp),
                session = session,
                moreMenu = { type -> moreMenu(type, session) }
            )
        }
    }
}

/**
 * Card for one session, showing its title (or the not_name string when the title is null), its
 * creation time and a three-dot menu. Each card keeps its own expanded flag, so only the tapped
 * card's menu opens. Size, padding and background come from the caller, which lets the same card
 * serve both the horizontal strip and the full list.
 */
@Composable
private fun HistoryItem(
    modifier: Modifier,
    session: ChatSession,
    moreMenu: (MenuSessionChatType) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        Text(
            text = session.title ?: stringResource(R.string.not_name),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTextStyle.typography.bodySmall.copy(
                color = AppColor.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
        )
        VSpacing(12.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = AppUtil.convertSystemTimeToString(session.createdAt),
                style = AppTextStyle.typography.bodySmall.copy(
                    color = AppColor.White.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            )
            Box {
                FaIcon(
                    FaIcons.EllipsisH,
                    modifier = Modifier.clickable { expanded = true },
                    size = 24.dp,
                    tint = AppColor.White
                )
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .width(198.dp)
                        .background(AppColor.ColorF3B)
                ) {
                    // Labels are the enum constant names as written, so each MenuSessionChatType
                    // entry gets a row. The menu is closed before the type is passed on;
                    // ChatAIView acts only on Rename and Remove.
                    MenuSessionChatType.entries.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(text = type.name, color = AppColor.White) },
                            onClick = {
                                expanded = false
                                moreMenu(type)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bubble for any message whose role is not "user". Null or blank content shows the looping typing
 * animation. Otherwise the answer is drawn, followed by one button per MessageActionType entry.
 * For users who are not premium, the answer stays composed underneath but is covered by an image
 * and a card whose button calls showSubscription. The action buttons appear either way, and gating
 * them is left to the actionMessage handler in ChatAIView.
 */
@Composable
fun ItemAssistantMessage(
    itemChat: MessageDomain,
    actionMessage: (MessageActionType) -> Unit,
    isPremium: Boolean,
    showSubscription: () -> Unit,
) {
    // The animation is loaded from the app assets and loops without end. It is remembered in every
    // assistant item but drawn only in the blank-content branch at the end.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("json/typing.json"))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_ai_forecast_blue.png",
                contentDescription = null
            )
            HSpacing(4.dp)
            Text(
                text = "Al Forecast",
                style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.W600)
            )
        }
        VSpacing(8.dp)
        if (!itemChat.content.isNullOrBlank()) {
            // BottomCenter alignment puts the paywall card at the bottom of the bubble. The
            // overlay image uses matchParentSize, so it takes the size of the answer text instead
            // of making the Box larger.
            Box(contentAlignment = Alignment.BottomCenter) {
                Text(
                    text = itemChat.content!!,
                    modifier = Modifier
                        .background(AppColor.Color732, RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W400)
                )
                // Non-premium users see the answer covered by a paywall card
                if (!isPremium) {
                    AsyncImage(
                        model = "file:///android_asset/images/img_message_premium.png",
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.Inside
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 20.dp)
                            .fillMaxWidth()
                            .background(AppColor.Color91E, RoundedCornerShape(20.dp))
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.forecast_ready),
                            style = AppTextStyle.typography.bodySmall.copy(
                                color = AppColor.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W700
                            )
                        )
                        VSpacing(12.dp)
                        Text(
                            text = stringResource(R.string.check_result),
                            textAlign = TextAlign.Center,
                            style = AppTextStyle.typography.bodySmall.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400
                            )
                        )
                        VSpacing(12.dp)
                        Text(
                            text = stringResource(R.string.see_forecast),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Brush.horizontalGradient(listOf(AppColor.Color1FF, AppColor.Color2FF)),
                                    RoundedCornerShape(12.dp)
                                )
                                .clickable { showSubscription() }
                                .padding(vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            style = AppTextStyle.typography.bodySmall.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W600
                            )
                        )
                    }
                }
            }
            VSpacing(4.dp)
            Row {
                // Buttons follow the declaration order of MessageActionType. icon() and shape()
                // supply each entry's image and background shape, and the tapped type goes to
                // actionMessage.
                for (index in MessageActionType.entries.indices) {
                    val type = MessageActionType.entries[index]
                    AsyncImage(
                        model = type.icon(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .width(32.dp)
                            .aspectRatio(1.2f)
                            .background(AppColor.ColorF3B, type.shape())
                            .clickable { actionMessage(type) }
                            .padding(6.dp)
                    )
                }
            }
        } else {
            LottieAnimation(composition, progress, modifier = Modifier)
        }
    }
}

/**
 * Right-aligned bubble for a user message. When content is null or blank nothing is composed, so
 * the item takes no space.
 */
@Composable
fun ItemUserMessage(itemChat: MessageDomain) {
    if (!itemChat.content.isNullOrBlank()) {
        Box(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = itemChat.content!!,
                modifier = Modifier
                    .background(AppColor.Color4EB, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = AppTextStyle.typography.bodySmall.copy(
                    color = AppColor.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}

/**
 * Chat page, stacking an optional history strip, the message list and the input bar in a Column.
 * It keeps no state of its own: the input text is the shared msgInput, and taps go back through
 * the callbacks to ChatAIView. The exception is suggestion taps, which SuggestPrompt posts to the
 * view model itself.
 */
@Composable
fun MessageView(
    stateChat: ChatAiState,
    chatAIViewModel: ChatAIViewModel,
    context: Context,
    navigator: DestinationsNavigator,
    msgInput: MutableState<String>,
    viewAll: () -> Unit,
    sendMessage: () -> Unit,
    actionMessage: (MessageActionType, MessageDomain) -> Unit,
    moreMenu: (MenuSessionChatType, ChatSession) -> Unit,
    isPremium: Boolean,
) {
    // Only the latest five sessions are shown in the history row
    val history = stateChat.history.take(5)
    Column {
        // The header, the strip and the spacing after it appear only when at least one session
        // exists.
        if (stateChat.history.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = stringResource(R.string.history),
                    style = AppTextStyle.typography.bodySmall.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600
                    )
                )
                Text(
                    text = stringResource(R.string.view_all),
                    modifier = Modifier.clickable { viewAll() },
                    style = AppTextStyle.typography.bodySmall.copy(
                        color = AppColor.White.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }
            VSpacing(12.dp)
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            ) {
                items(history.size) { index ->
                    val session = history[index]
                    HistoryItem(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .width(220.dp)
                            .background(AppColor.Color91E, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        session = session,
                        moreMenu = { type -> moreMenu(type, session) }
                    )
                }
            }
            VSpacing(20.dp)
        }
        // reverseLayout puts index 0 at the bottom, next to the input bar, with higher indices
        // above it. Example: with three messages the list has four items; indexes 0 to 2 are
        // messages and index 3, the suggestion card, is drawn at the top. weight(1f) gives the
        // list whatever height the history strip and input bar leave over.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(AppColor.Color91E)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            reverseLayout = true
        ) {
            // One extra item holds the suggestion card above all messages
            items(stateChat.messages.size + 1) { index ->
                if (index == stateChat.messages.size) {
                    SuggestPrompt(
                        isHidden = stateChat.isHideSuggestion,
                        chatAIViewModel = chatAIViewModel,
                        context = context
                    )
                } else {
                    val itemChat = stateChat.messages[index]
                    // Only the exact role string "user" is drawn on the right. Every other role
                    // goes to ItemAssistantMessage, including entries with blank content, which
                    // show the typing animation.
                    if (itemChat.role == "user") {
                        ItemUserMessage(itemChat)
                    } else {
                        ItemAssistantMessage(
                            itemChat = itemChat,
                            actionMessage = { type -> actionMessage(type, itemChat) },
                            isPremium = isPremium,
                            showSubscription = {
                                navigator.navigate(SubscriptionScreenDestination(SubscriptionArg("AI_CHAT", "AI_CHAT")))
                            }
                        )
                    }
                }
            }
        }
        // Fixed-height input bar below the list. It holds the text field and a single round button
        // that either sends or starts speech recognition.
        Row(
            modifier = Modifier
                .height(94.dp)
                .background(AppColor.ColorC11)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColor.ColorF1F.copy(alpha = 0.6f)),
                contentAlignment = Alignment.CenterStart
            ) {
                TextField(
                    value = msgInput.value,
                    onValueChange = { value -> msgInput.value = value },
                    modifier = Modifier.height(56.dp),
                    textStyle = AppTextStyle.typography.bodySmall.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400
                    ),
                    placeholder = {
                        Text(text = "Message", color = AppColor.White.copy(alpha = 0.5f))
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = AppColor.Transparent,
                        backgroundColor = AppColor.Transparent,
                        cursorColor = AppColor.White,
                        focusedIndicatorColor = AppColor.Transparent,
                        unfocusedIndicatorColor = AppColor.Transparent,
                        disabledIndicatorColor = AppColor.Transparent
                    )
                )
            }
            HSpacing(12.dp)
            // The icon mirrors the branch sendMessage will take: the arrow appears once the input
            // has non-blank text, and the microphone shows otherwise.
            AsyncImage(
                model = if (msgInput.value.isNotBlank()) "file:///android_asset/icons/ic_arrow_up.png"
                else "file:///android_asset/icons/ic_microphone.png",
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(AppColor.Color4EB, CircleShape)
                    .clickable { sendMessage() }
                    .padding(8.dp)
            )
        }
    }
}

/**
 * isHidden receives isHideSuggestion, so true means the suggestions are hidden and the chevron
 * points down.
 */
@Composable
fun SuggestPrompt(isHidden: Boolean, chatAIViewModel: ChatAIViewModel, context: Context) {
    // Fixed English prompts, rebuilt on each recomposition. Tapping one posts its text as a
    // SendMessage.
    val suggestions = listOf(
        "What's the weather like today?",
        "What's the weather tomorrow?",
        "What's the 14-day forecast?",
        "Is there any extreme weather happening?"
    )
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_ai_forecast_blue.png",
                contentDescription = null
            )
            HSpacing(4.dp)
            Text(
                text = "Al Forecast",
                style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.W600)
            )
        }
        VSpacing(8.dp)
        Column(
            modifier = Modifier
                .background(AppColor.Color732, RoundedCornerShape(16.dp))
                .padding(12.dp)
        ) {
            Text(
                text = "Hello there! \ud83c\udf1e Welcome to your personal weather assistant. How can I help you with the weather today?",
                style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W400)
            )
            VSpacing(12.dp)
            // Tapping the toggle posts HideShowSuggestion. The chevron and the list change only
            // when the view model emits a new isHideSuggestion, which comes back here as isHidden.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(AppColor.Color91E, RoundedCornerShape(12.dp))
                    .clickable { chatAIViewModel.postAction(ChatAiAction.HideShowSuggestion) }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = "file:///android_asset/icons/ic_light.png",
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                HSpacing(8.dp)
                Text(
                    text = "Suggestion",
                    style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W600)
                )
                HSpacing(8.dp)
                FaIcon(
                    if (isHidden) FaIcons.ChevronDown else FaIcons.ChevronUp,
                    size = 16.dp,
                    tint = AppColor.White.copy(alpha = 0.5f)
                )
            }
            // The suggestion rows are composed only while isHidden is false; the welcome text and
            // the toggle stay visible either way.
            if (!isHidden) {
                for (index in suggestions.indices) {
                    Text(
                        text = suggestions[index],
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .border(
                                BorderStroke(1.dp, AppColor.White.copy(alpha = 0.1f)),
                                RoundedCornerShape(12.dp)
                            )
                            .background(AppColor.Transparent, RoundedCornerShape(12.dp))
                            .clickable {
                                // Suggestions go straight to the view model rather than through
                                // the sendMessage callback, so msgInput and the keyboard are left
                                // untouched.
                                chatAIViewModel.postAction(ChatAiAction.SendMessage(suggestions[index], context))
                            }
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W500)
                    )
                }
            }
        }
    }
}

/**
 * Gives a composable a TextToSpeech engine tied to its lifetime. The holder is remembered, and the
 * engine is created inside a DisposableEffect keyed on the context and stored in the holder. When
 * the composable leaves or the context changes, the engine is stopped and shut down. Callers must
 * handle a null value until the effect has run.
 */
@Composable
fun rememberTextToSpeech(): MutableState<TextToSpeech?> {
    val context = LocalContext.current
    val tts = remember { mutableStateOf<TextToSpeech?>(null) }
    DisposableEffect(context) {
        // Initialization reports back through this listener. On SUCCESS it sets US English on the
        // engine through the holder, which is assigned on the line after the constructor.
        val textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.value?.setLanguage(Locale.US)
            }
        }
        tts.value = textToSpeech
        // Stops any speech in progress, then shuts the engine down. If the effect restarts with a
        // new context, a fresh engine is built and stored in the same holder.
        onDispose {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }
    return tts
}
