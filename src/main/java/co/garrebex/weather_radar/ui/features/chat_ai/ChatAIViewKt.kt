/*
 * Builds the AI chat screen in Compose as a two-page pager. The first page shows recent sessions,
 * the message list and an input bar, and the second page lists the whole history. ChatAIView holds
 * the shared UI state (input text, pager position, dialog flags and the session picked from a
 * menu). It turns user gestures into ChatAiAction posts to ChatAIViewModel and passes the
 * collected viewState down. Child composables only render and report back through callbacks. Voice
 * input uses the system speech recognizer, read-aloud uses a TextToSpeech engine from
 * rememberTextToSpeech, and premium status decides whether replies are covered by an upsell card
 * and whether suggestions appear.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusPopStack
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatRole
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.icon
import co.garrebex.weather_radar.ui.features.chat_ai.model.shape
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import com.guru.fontawesomecomposelib.FaIcons
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Screen root that owns every piece of UI state shared between the two pager pages and the three
 * dialogs, and maps their callbacks onto ChatAiAction posts or navigation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatAIView(
    navController: NavController,
    model: ChatAIViewModel = hiltViewModel(),
    modelPremium: AppPremiumViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so the messages and history lists below recompose
    // whenever the view model emits a new state and stop collecting while the screen is not at
    // least started.
    val stateChat by model.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The subscription state is read once per recomposition; isPremium is then passed down as a
    // plain Boolean, so children re-render only when this parent recomposes with a new value.
    val stateSubscription = modelPremium.storekitStateFlow.collectAsStateWithLifecycle().value
    val isPremium = stateSubscription.isPremium()
    // A single text holder is shared by the input field, the speech result and the send button, so
    // a recognized phrase lands in the field and is only sent when the user taps send.
    val msgInput = remember { mutableStateOf("") }
    // The pager scroll is disabled below, so this state changes only through animateScrollToPage
    // calls from the back arrow, the "view_all" link and the history page's back lambda.
    val statePage = rememberPagerState()
    // Set when leaving with unsaved messages; while true, DialogAskSaveMessage is composed at the
    // bottom of this function.
    val showAskSaveDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Holds null until rememberTextToSpeech has created the engine, which is why the Speak action
    // below uses a safe call.
    val tts = rememberTextToSpeech()
    val localizationManager = LocalLocalizationManager.current

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first recognizer candidate is used; when the result carries no
                // EXTRA_RESULTS list at all, the fallback text is placed in the input instead.
                val spokenText =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                        ?: "No speech detected."
                // The recognized text replaces whatever was typed and is not sent automatically;
                // the user still taps the arrow button, which now shows because the input is no
                // longer blank.
                msgInput.value = spokenText
            } else {
                // Any result code other than RESULT_OK, including the user backing out of the
                // recognizer, shows this toast and leaves the input unchanged.
                showToast(context, localizationManager.getLocalized("speech_recognition_failed"))
            }
        }
    val clipboardManager = LocalClipboardManager.current
    val renameDialog = remember { mutableStateOf(false) }
    val removeDialog = remember { mutableStateOf(false) }
    // Remembers which history session a menu choice targeted, so the rename and remove dialogs,
    // composed outside the pager, can still reach its idBoxStore and title after the menu closes.
    val sessionChatRemoveSellected = remember { mutableStateOf<ChatSession?>(null) }

    BaseView(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FaIcon(
                    faIcon = FaIcons.ArrowLeft,
                    modifier = Modifier.clickable {
                        // The cases are checked in order: on the history page the arrow returns to
                        // page 0; otherwise a non-empty conversation asks whether to save; only an
                        // empty conversation pops the screen directly. For example, with 3
                        // messages on page 0, the dialog opens.
                        when {
                            statePage.currentPage == 1 -> scope.launch { statePage.animateScrollToPage(0) }
                            stateChat.messages.isNotEmpty() -> showAskSaveDialog.value = true
                            else -> cusPopStack(navController, ScreenName.ChatAiScreen)
                        }
                    },
                    size = 20.dp,
                    tint = AppColor.white
                )
                HSpacing(12.dp)
                Text(
                    text = "Al Forecast",
                    style = AppTextStyle.typography.body1.copy(
                        color = AppColor.white,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    ) { _ ->
        HorizontalPager(
            pageCount = 2,
            modifier = Modifier.fillMaxSize(),
            state = statePage,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            val moreMenu: (MenuSessionChatType, ChatSession) -> Unit = { type, session ->
                sessionChatRemoveSellected.value = session
                when (type) {
                    // The session is stored before the flag flips, so when the dialog composes on
                    // the next frame, sessionChatRemoveSellected already points at the right item;
                    // other menu types only store the session.
                    MenuSessionChatType.Rename -> renameDialog.value = true
                    MenuSessionChatType.Remove -> removeDialog.value = true
                    else -> Unit
                }
            }
            // Page 0 is the chat itself; any other index (only 1 with pageCount 2) is the full
            // history list.
            if (page == 0) {
                MessageView(
                    localizationManager = localizationManager,
                    stateChat = stateChat,
                    chatAIViewModel = model,
                    context = context,
                    navController = navController,
                    msgInput = msgInput,
                    viewAll = {
                        scope.launch { statePage.animateScrollToPage(1) }
                    },
                    sendMessage = {
                        if (msgInput.value.isNotBlank()) {
                            // The view model receives the text and the context; the input is
                            // cleared only after the action is posted, so the posted message keeps
                            // the typed text.
                            model.postAction(ChatAiAction.SendMessage(msgInput.value, context))
                            msgInput.value = ""
                            // The controller can be null when no software keyboard is available,
                            // hence the safe call.
                            keyboardController?.hide()
                        } else {
                            // A blank input turns the send button into a microphone, so the same
                            // callback starts free-form speech recognition, whose result arrives
                            // in the launcher callback above.
                            launcher.launch(
                                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                )
                            )
                        }
                    },
                    actionMessage = { type, item ->
                        when (type) {
                            MessageActionType.Copy -> {
                                // A message with null content copies an empty string, so the
                                // clipboard is overwritten rather than left as it was.
                                clipboardManager.setText(AnnotatedString(item.content ?: ""))
                            }

                            MessageActionType.Speak -> {
                                // QUEUE_FLUSH drops anything still being spoken, so tapping Speak
                                // on a second message interrupts the first; if the engine has not
                                // been created yet, the tap does nothing.
                                tts.value?.speak(
                                    item.content,
                                    TextToSpeech.QUEUE_FLUSH,
                                    null,
                                    null
                                )
                            }

                            else -> {
                                // Every action type other than Copy and Speak only shows this
                                // toast.
                                showToast(context, localizationManager.getLocalized("coming_soon"))
                            }
                        }
                    },
                    moreMenu = moreMenu,
                    isPremium = isPremium
                )
            } else {
                // Page 1 reuses the same moreMenu lambda as page 0, so rename and remove behave
                // the same from either list.
                HistoryAllView(
                    chatAIViewModel = model,
                    stateChat = stateChat,
                    back = {
                        scope.launch { statePage.animateScrollToPage(0) }
                    },
                    moreMenu = moreMenu,
                    localizationManager = localizationManager
                )
            }
        }
    }

    if (showAskSaveDialog.value) {
        // Both answers leave the screen; "yes" first posts SaveSessionMessage so the save is
        // queued before navigation pops this destination. Dismissing the dialog by tapping outside
        // only hides it and stays on the screen.
        DialogAskSaveMessage(localizationManager, showAskSaveDialog) { isSave ->
            if (isSave) {
                model.postAction(ChatAiAction.SaveSessionMessage)
                cusPopStack(navController, ScreenName.ChatAiScreen)
            } else {
                cusPopStack(navController, ScreenName.ChatAiScreen)
            }
        }
    }

    // Composed only while the flag is true, so DialogRename's remembered input is rebuilt from the
    // selected session's current title each time it opens.
    if (renameDialog.value) {
        DialogRename(
            renameDialog,
            { name ->
                if (name != null) {
                    // The new name is sent with the selected session's idBoxStore; an empty string
                    // typed by the user is still non-null and goes through this branch.
                    model.postAction(
                        ChatAiAction.MoreMenuHistory(
                            MenuSessionChatType.Rename,
                            name,
                            sessionChatRemoveSellected.value!!.idBoxStore
                        )
                    )
                    // The dialog is closed from here rather than inside DialogRename, whose
                    // buttons only report the result.
                    renameDialog.value = false
                } else {
                    // A null name means the user pressed cancel, so nothing is posted.
                    renameDialog.value = false
                }
            },
            sessionChatRemoveSellected.value?.title,
            localizationManager
        )
    }

    // Remove follows the same pattern as rename: the dialog reports a Boolean and this caller
    // decides whether to post and then hides it.
    if (removeDialog.value) {
        DialogRemoveChat(removeDialog, localizationManager) { isRemove ->
            if (isRemove && sessionChatRemoveSellected.value != null) {
                // Remove needs only the id, so the name argument is left at its default.
                model.postAction(
                    ChatAiAction.MoreMenuHistory(
                        MenuSessionChatType.Remove,
                        idBoxStore = sessionChatRemoveSellected.value!!.idBoxStore
                    )
                )
                removeDialog.value = false
            } else {
                removeDialog.value = false
            }
        }
    }
}

/**
 * Yes/no prompt whose buttons only call onDone; hiding the dialog on those paths is left to the
 * caller, while an outside tap or back press clears showDialog itself.
 */
@Composable
fun DialogAskSaveMessage(
    localizationManager: LocalizationManager,
    showDialog: MutableState<Boolean>,
    onDone: (Boolean) -> Unit
) {
    // Dismissal clears the flag without calling onDone, so neither the save nor the navigation in
    // the caller runs.
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .background(AppColor.colorF3B, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                localizationManager.getLocalized("ask_save_message"),
                style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
            )
            VSpacing(16.dp)
            // Right-aligned row with the negative choice first and the positive choice at the far
            // end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    localizationManager.getLocalized("no"),
                    modifier = Modifier.clickable { onDone(false) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
                HSpacing(16.dp)
                Text(
                    localizationManager.getLocalized("yes"),
                    modifier = Modifier.clickable { onDone(true) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
            }
        }
    }
}

/**
 * Confirmation prompt for deleting a session. It reports true for remove and false for cancel, and
 * leaves the flag for the caller to reset.
 */
@Composable
fun DialogRemoveChat(
    showDialog: MutableState<Boolean>,
    localizationManager: LocalizationManager,
    onDone: (Boolean) -> Unit
) {
    // An outside tap or back press hides the dialog without calling onDone, so no removal action
    // is posted.
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .background(AppColor.colorF3B, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                localizationManager.getLocalized("remove_chat"),
                style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
            )
            VSpacing(16.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    localizationManager.getLocalized("cancel"),
                    modifier = Modifier.clickable { onDone(false) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
                HSpacing(16.dp)
                Text(
                    localizationManager.getLocalized("remove"),
                    modifier = Modifier.clickable { onDone(true) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
            }
        }
    }
}

/**
 * Text-entry dialog that reports the edited name, or null on cancel; it never writes to showDialog
 * except on dismissal.
 */
@Composable
fun DialogRename(
    showDialog: MutableState<Boolean>,
    onDone: (String?) -> Unit,
    name: String?,
    localizationManager: LocalizationManager
) {
    // Seeded from name only on first composition; because the caller composes this dialog only
    // while open, each opening starts from the current title, or from an empty field when the
    // title is null.
    val nameInput = remember { mutableStateOf(name ?: "") }
    // Dismissing bypasses onDone entirely, so the caller sees neither a name nor a cancel.
    Dialog(onDismissRequest = { showDialog.value = false }) {
        Column(
            modifier = Modifier
                .background(AppColor.colorF3B, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                localizationManager.getLocalized("rename"),
                style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
            )
            VSpacing(12.dp)
            // Single-line input, so the enter key cannot insert line breaks into the session
            // title.
            TextField(
                value = nameInput.value,
                onValueChange = { nameInput.value = it },
                singleLine = true
            )
            VSpacing(16.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    localizationManager.getLocalized("cancel"),
                    modifier = Modifier.clickable { onDone(null) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
                HSpacing(16.dp)
                Text(
                    localizationManager.getLocalized("save"),
                    modifier = Modifier.clickable { onDone(nameInput.value) },
                    style = AppTextStyle.typography.caption.copy(color = AppColor.white, fontSize = 16.sp)
                )
            }
        }
    }
}

/**
 * Full-height list of every history session; each row forwards its menu choice together with its
 * own session to moreMenu.
 */
@Composable
fun HistoryAllView(
    chatAIViewModel: ChatAIViewModel,
    stateChat: ChatAiState,
    back: () -> Unit,
    moreMenu: (MenuSessionChatType, ChatSession) -> Unit,
    localizationManager: LocalizationManager
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxSize()
    ) {
        // Indexes into stateChat.history directly, so rows follow the order the view model keeps
        // the history in.
        items(stateChat.history.size) { index ->
            val item = stateChat.history[index]
            HistoryItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                localizationManager = localizationManager,
                item = item,
                moreMenu = { type -> moreMenu(type, item) }
            )
        }
    }
}

/**
 * One session card showing its title, creation time and an overflow menu for rename and remove;
 * the menu's open state is local to each card.
 */
@Composable
private fun HistoryItem(
    modifier: Modifier,
    localizationManager: LocalizationManager,
    item: ChatSession,
    moreMenu: (MenuSessionChatType) -> Unit
) {
    // Kept per item, so opening one card's menu does not affect any other card.
    var expandedMore by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title falls back to the localized "not_name" text; long titles are cut to one
        // line with an ellipsis.
        Text(
            text = item.title ?: localizationManager.getLocalized("not_name"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyle.typography.caption.copy(
                color = AppColor.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        VSpacing(12.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stored creation time is turned into display text by
            // AppUtil.convertSystemTimeToString.
            Text(
                text = AppUtil.convertSystemTimeToString(item.createdAt),
                style = AppTextStyle.typography.caption.copy(
                    color = AppColor.white.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The Box anchors the dropdown to the icon, so the menu opens next to it rather than
            // at the card's corner.
            Box {
                // 0xf141: ellipsis icon that opens the session menu
                FaIcon(
                    faIcon = FaIconType.SolidIcon(0xf141),
                    modifier = Modifier.clickable { expandedMore = true },
                    size = 24.dp,
                    tint = AppColor.white
                )
                DropdownMenu(
                    expanded = expandedMore,
                    onDismissRequest = { expandedMore = false },
                    modifier = Modifier
                        .width(198.dp)
                        .background(AppColor.colorF3B, RectangleShape)
                ) {
                    // The menu is closed before the callback runs, so the card's menu is already
                    // hidden when the dialog appears.
                    DropdownMenuItem(onClick = {
                        expandedMore = false
                        moreMenu(MenuSessionChatType.Rename)
                    }) {
                        Text(
                            localizationManager.getLocalized("rename"),
                            style = AppTextStyle.typography.caption.copy(color = AppColor.white)
                        )
                    }
                    DropdownMenuItem(onClick = {
                        expandedMore = false
                        moreMenu(MenuSessionChatType.Remove)
                    }) {
                        Text(
                            localizationManager.getLocalized("remove"),
                            style = AppTextStyle.typography.caption.copy(color = AppColor.white)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one assistant reply. A blank reply shows a looping typing animation in place of the
 * text. A non-blank reply shows the bubble and a row of action buttons, and for non-premium users
 * an upsell card is drawn on top of the bubble.
 */
@Composable
fun ItemAssistantMessage(
    localizationManager: LocalizationManager,
    itemChat: MessageDomain,
    actionMessage: (type: MessageActionType) -> Unit,
    isPremium: Boolean,
    showSubscription: () -> Unit
) {
    // The animation is loaded from the json/typing.json asset on every composition of this item,
    // but it is drawn only in the blank-content branch.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("json/typing.json"))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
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
                style = AppTextStyle.typography.body1.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        VSpacing(8.dp)
        // A null or blank content is treated as a reply still in progress, which is why the else
        // branch shows the animation instead of a bubble.
        if (!itemChat.content.isNullOrBlank()) {
            // Aligning to BottomCenter makes the upsell card, when present, sit at the bottom of
            // the message bubble it covers.
            Box(contentAlignment = Alignment.BottomCenter) {
                Text(
                    itemChat.content!!,
                    modifier = Modifier
                        .background(AppColor.color732, RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    style = AppTextStyle.typography.caption.copy(fontWeight = FontWeight.Normal)
                )

                // For non-premium users the reply text is still composed underneath, but
                // matchParentSize makes the image cover the whole bubble, and the card adds a
                // button that calls showSubscription.
                if (!isPremium) {
                    AsyncImage(
                        model = "file:///android_asset/images/img_message_premium.png",
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.FillBounds
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 20.dp)
                            .fillMaxWidth()
                            .background(AppColor.color91E, RoundedCornerShape(20.dp))
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            localizationManager.getLocalized("forecast_ready"),
                            style = AppTextStyle.typography.caption.copy(
                                color = AppColor.white,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        VSpacing(12.dp)
                        Text(
                            localizationManager.getLocalized("check_result"),
                            textAlign = TextAlign.Center,
                            style = AppTextStyle.typography.caption.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        VSpacing(12.dp)
                        Text(
                            localizationManager.getLocalized("see_forecast"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Brush.horizontalGradient(listOf(AppColor.color1FF, AppColor.color2FF)),
                                    RoundedCornerShape(12.dp)
                                )
                                .clickable {
                                    // MessageView passes a callback that navigates to
                                    // SubscriptionScreen.
                                    showSubscription.invoke()
                                }
                                .padding(vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            style = AppTextStyle.typography.caption.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
            }

            VSpacing(4.dp)
            Row(verticalAlignment = Alignment.Top) {
                // One button is drawn per MessageActionType entry, in declaration order, with icon
                // and shape taken from that entry's extension functions; each tap reports its type
                // upward.
                MessageActionType.entries.forEach { type ->
                    AsyncImage(
                        model = type.icon(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .width(32.dp)
                            .aspectRatio(1.2f)
                            .background(AppColor.colorF3B, type.shape())
                            .clickable {
                                actionMessage.invoke(type)
                            }
                            .padding(6.dp)
                    )
                }
            }
        } else {
            // Shown while the reply content is still null or blank.
            LottieAnimation(composition, progress, Modifier)
        }
    }
}

/**
 * Right-aligned bubble for a user message; a null or blank message renders nothing, not even its
 * padding.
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
                itemChat.content!!,
                modifier = Modifier
                    .background(AppColor.color4EB, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = AppTextStyle.typography.caption.copy(
                    color = AppColor.white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

/**
 * Page 0 layout from top to bottom: an optional strip of recent sessions, the weighted message
 * list and a fixed-height input bar. Sending, speech and message actions are all handled by
 * callbacks passed in from ChatAIView.
 */
@Composable
fun MessageView(
    localizationManager: LocalizationManager,
    stateChat: ChatAiState,
    chatAIViewModel: ChatAIViewModel,
    context: Context,
    navController: NavController,
    msgInput: MutableState<String>,
    viewAll: () -> Unit,
    sendMessage: () -> Unit,
    actionMessage: (MessageActionType, MessageDomain) -> Unit,
    moreMenu: (MenuSessionChatType, ChatSession) -> Unit,
    isPremium: Boolean
) {
    // take(5) keeps the first five entries of history in its existing order, or fewer when the
    // history is shorter.
    val lastHistory = stateChat.history.take(5)
    Column {
        // The history header and strip are left out entirely when there are no sessions, giving
        // the message list the full height.
        if (stateChat.history.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    localizationManager.getLocalized("history"),
                    style = AppTextStyle.typography.caption.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Text(
                    localizationManager.getLocalized("view_all"),
                    modifier = Modifier.clickable { viewAll() },
                    style = AppTextStyle.typography.caption.copy(
                        color = AppColor.white.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            VSpacing(12.dp)
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            ) {
                items(lastHistory.size) { index ->
                    val item = lastHistory[index]
                    HistoryItem(
                        modifier = Modifier.padding(end = 12.dp),
                        localizationManager = localizationManager,
                        item = item,
                        moreMenu = { type -> moreMenu(type, item) }
                    )
                }
            }
            VSpacing(20.dp)
        }

        // weight(1f) lets the list take whatever height the history strip and the 94dp input bar
        // leave over.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(AppColor.color91E, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            reverseLayout = true
        ) {
            // The extra last item holds the suggestion prompt, shown on top of the reversed list
            items(stateChat.messages.size + 1) { index ->
                if (index == stateChat.messages.size) {
                    SuggestPrompt(isPremium, chatAIViewModel, context)
                } else {
                    // Maps list index to message index from the end. With 3 messages, index 0
                    // shows messages[2] at the bottom, index 2 shows messages[0], and index 3 is
                    // the SuggestPrompt at the top.
                    val item = stateChat.messages[stateChat.messages.size - 1 - index]
                    // Only a role equal to ChatRole.USER.type renders as a user bubble; any other
                    // role string, including null, falls through to the assistant item.
                    if (item.role.contentEquals(ChatRole.USER.type)) {
                        ItemUserMessage(itemChat = item)
                    } else {
                        ItemAssistantMessage(
                            localizationManager = localizationManager,
                            itemChat = item,
                            actionMessage = { type -> actionMessage(type, item) },
                            isPremium = isPremium,
                            showSubscription = {
                                navController.navigate(ScreenName.SubscriptionScreen.name)
                            }
                        )
                    }
                }
            }
        }

        // Fixed 94dp bar; the field and the button are aligned to the top, so the remaining height
        // sits below them.
        Row(
            modifier = Modifier
                .height(94.dp)
                .background(AppColor.colorC11, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColor.colorF1F.copy(alpha = 0.6f), RectangleShape),
                contentAlignment = Alignment.CenterStart
            ) {
                // requiredHeight lets the field keep 56dp even though its box is only 44dp tall;
                // Compose centers the oversized field, and the box's clip trims the overflow.
                TextField(
                    value = msgInput.value,
                    onValueChange = { msgInput.value = it },
                    modifier = Modifier.requiredHeight(56.dp),
                    textStyle = AppTextStyle.typography.caption.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    placeholder = {
                        Text(
                            localizationManager.getLocalized("ask_me"),
                            style = AppTextStyle.typography.caption.copy(
                                color = AppColor.white.copy(alpha = 0.5f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = AppColor.transparent,
                        backgroundColor = AppColor.transparent,
                        cursorColor = AppColor.white,
                        focusedIndicatorColor = AppColor.transparent,
                        unfocusedIndicatorColor = AppColor.transparent,
                        disabledIndicatorColor = AppColor.transparent
                    )
                )
            }
            HSpacing(12.dp)
            // The icon uses the same blank check as ChatAIView's sendMessage, so the arrow appears
            // exactly when a tap would send and the microphone when it would start recognition.
            AsyncImage(
                model = if (msgInput.value.isNotBlank()) {
                    "file:///android_asset/icons/ic_arrow_up.png"
                } else {
                    "file:///android_asset/icons/ic_microphone.png"
                },
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(AppColor.color4EB, CircleShape)
                    .clickable { sendMessage() }
                    .padding(8.dp)
            )
        }
    }
}

/**
 * Greeting bubble drawn as the topmost item of the reversed message list. For non-premium users it
 * adds tappable prompts that are each sent as a chat message.
 */
@Composable
fun SuggestPrompt(
    isPremium: Boolean,
    chatAIViewModel: ChatAIViewModel,
    context: Context
) {
    // The prompts are fixed English strings and are not passed through the localization manager.
    val listItemSuggest = listOf(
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
                style = AppTextStyle.typography.body1.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        VSpacing(8.dp)
        Column(
            modifier = Modifier
                .background(AppColor.color732, RoundedCornerShape(16.dp))
                .padding(12.dp)
        ) {
            Text(
                text = "Hello there! \ud83c\udf1e Welcome to your personal weather assistant. How can I help you with the weather today?",
                style = AppTextStyle.typography.caption.copy(fontWeight = FontWeight.Normal)
            )
            VSpacing(12.dp)
            // Tapping this row posts HideShowSuggestion; what that action changes is decided in
            // the view model, not here.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .background(AppColor.color91E, RoundedCornerShape(12.dp))
                    .clickable {
                        chatAIViewModel.postAction(ChatAiAction.HideShowSuggestion)
                    }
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
                    style = AppTextStyle.typography.caption.copy(fontWeight = FontWeight.SemiBold)
                )
                HSpacing(8.dp)
                FaIcon(
                    faIcon = if (isPremium) FaIcons.ChevronDown else FaIcons.ChevronUp,
                    size = 16.dp,
                    tint = AppColor.white.copy(alpha = 0.5f)
                )
            }

            // The four prompts appear only when isPremium is false; premium users see just the
            // greeting and the row above.
            if (!isPremium) {
                listItemSuggest.forEachIndexed { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .border(
                                BorderStroke(1.dp, AppColor.white.copy(alpha = 0.1f)),
                                RoundedCornerShape(12.dp)
                            )
                            .background(AppColor.transparent, RoundedCornerShape(12.dp))
                            .clickable {
                                // The tapped prompt is sent through the same SendMessage action as
                                // typed input, without touching msgInput, so whatever is being
                                // typed stays in the field.
                                chatAIViewModel.postAction(
                                    ChatAiAction.SendMessage(listItemSuggest[index], context)
                                )
                            }
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        style = AppTextStyle.typography.caption.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }
    }
}

/**
 * Creates a TextToSpeech engine tied to the current context and returns it through state, so
 * callers can read null until it exists and see the instance once it is set.
 */
@Composable
fun rememberTextToSpeech(): MutableState<TextToSpeech?> {
    val context = LocalContext.current
    val tts = remember {
        mutableStateOf<TextToSpeech?>(null)
    }

    // Keyed on context: if the context changes, the old engine is stopped and shut down before a
    // new one is created, and the same happens when the caller leaves composition.
    DisposableEffect(context) {
        val textToSpeechInstance = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // The language is set to US English only after the engine reports SUCCESS; on
                // failure no language is set, but the instance is still stored.
                tts.value?.setLanguage(Locale.US)
            }
        }
        // Stored right after construction, before initialization finishes, so callers can hold a
        // reference to an engine that is not ready to speak yet.
        tts.value = textToSpeechInstance

        onDispose {
            // stop() cuts off any speech in progress before shutdown() releases the engine's
            // resources.
            textToSpeechInstance.stop()
            textToSpeechInstance.shutdown()
        }
    }
    return tts
}
