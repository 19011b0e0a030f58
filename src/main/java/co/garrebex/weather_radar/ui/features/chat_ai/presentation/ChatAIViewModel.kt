/*
 * Runs the weather assistant chat screen: it keeps a newest-first message list and the saved chat
 * sessions in view state, and it sends user questions to a remote assistant. A send first adds the
 * user's text and an empty assistant placeholder, then builds the prompt from a remote template,
 * the forecast and the location. It sends the last few messages as context with a token from local
 * storage, which is renewed when missing or expired, and puts the reply into the placeholder.
 * Messages are also attached to the selected saved session, so the selected session must be set
 * before messages are added for them to persist there.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import auth.AuthApi
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote.dto.GptModel
import co.garrebex.weather_radar.data.remote.response.AssistantAuthModel
import co.garrebex.weather_radar.data.remote.response.toModel
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import co.garrebex.weather_radar.model.usecase.MessageUseCase
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageType
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel
import co.garrebex.weather_radar.util.JsonUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * State, events and actions go through BaseViewModel; every user input is handled in
 * processAction, and storage and network work goes to the two use cases and LocalStorage.
 */
class ChatAIViewModel(
    private val localStorage: LocalStorage,
    private val messageUseCase: MessageUseCase,
    private val forecastUseCase: ForecastUseCase
) : BaseViewModel<ChatAiState, ChatAiEvent, ChatAiAction>() {
    private val TAG = "ChatAIViewModel"
    /**
     * Holds the prompt template with {today}, {content}, {location}, {landmark}, {degree_unit} and
     * {json_string} slots, or null when none is configured.
     */
    private var contentPrompt: String? = null

    init {
        // The template is read once per view model, so a later remote config change is not seen
        // until a new instance is created.
        contentPrompt = RemoteConfigService.contentQuestionGPT()
        viewModelScope.launch {
            val sessions = messageUseCase.getAllChatSessions()
            Timber.tag(TAG).d("sessions: %d", sessions.size)
            // Loads the saved sessions into history when the view model starts, without waiting
            // for the UI.
            setState(
                viewState.value.copy(
                    history = sessions
                )
            )
        }
    }

    /**
     * Events are ignored, so all input must come through processAction.
     */
    override fun onEventTriggered(event: ChatAiEvent) {
    }

    override fun initState(): ChatAiState {
        return ChatAiState()
    }

    /**
     * Dispatches each action. Only SendMessage launches a coroutine; the session and suggestion
     * actions call the use cases directly on the caller's thread.
     */
    override fun processAction(action: ChatAiAction) {
        when (action) {
            is ChatAiAction.SendMessage -> {
                viewModelScope.launch {
                    // Add new user message
                    val userMessage = MessageDomain.createUserMessage(action.msg, action.msg)
                    // Shows the raw text and an empty assistant placeholder at once, before the
                    // slower forecast and address lookups finish.
                    addMessage(userMessage)
                    val forecastInfo = forecastUseCase.forecastAssistantInfo()
                    val location =
                        forecastInfo?.let { LatLng(it.latitude, it.longitude) }
                    // The landmark falls back to "undefine" when no address is found for the
                    // location.
                    val landmark =
                        forecastUseCase.getAddressCountryFromLatLon(
                          location
                        ) ?: "undefine"
                    val today = LocalDate.now()
                    val formatter =
                        DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.getDefault())
                    val jsonForecastInfo = Gson().toJson(forecastInfo)
                    // Removes line breaks and double asterisks from the forecast JSON before it
                    // goes into the template.
                    val formattedJson =
                        jsonForecastInfo.replace("\n", "")
                            .replace("\r", "")
                            .replace("**", "")
                    // Without forecast info or without a template, the user's text is sent on its
                    // own.
                    val promptMsg =
                        forecastInfo
                            ?.let {
                                // Fills each slot of the template. For example, a latitude of 40.7
                                // and a longitude of -74.0 turn {location} into "40.7, -74.0", and
                                // {degree_unit} is always Fahrenheit.
                                contentPrompt?.replace("{today}", today.format(formatter))
                                    ?.replace("{content}", action.msg)
                                    ?.replace("{location}", "${it.latitude}, ${it.longitude}")
                                    ?.replace("{landmark}", landmark)
                                    ?.replace("{degree_unit}", "Fahrenheit")
                                    ?.replace("{json_string}", formattedJson)
                                    ?: action.msg
                            } ?: action.msg
                    // Sends a separate message that carries the filled prompt. It is never added
                    // to the list, so the screen keeps showing only the user's own text.
                    sendMessage(
                        context = action.context,
                        newMessage = MessageDomain.createUserMessage(promptMsg, promptMsg)
                    )
                }
            }

            ChatAiAction.HideShowSuggestion -> {
                // Flips the suggestion visibility, so two HideShowSuggestion actions in a row
                // restore the first state.
                setState(
                    viewState.value.copy(
                        isHideSuggestion = !viewState.value.isHideSuggestion
                    )
                )
            }

            ChatAiAction.SaveSessionMessage -> {
                // Messages are stored newest-first, so last() is the oldest message, and its text
                // becomes the session title; a null text falls back to a fixed title.
                val chatSession = viewState.value.messages.last().content?.let {
                    ChatSession(
                        title = it,
                        timestamp = System.currentTimeMillis()
                    )
                } ?: ChatSession(
                    title = "Assistance support",
                    timestamp = System.currentTimeMillis()
                )
                // The new session is created but not made the selected one, so later replies are
                // not attached to it automatically.
                messageUseCase.createNewSession(chatSession)
                // Iterates over a copy of the list, so the state can change while messages are
                // being attached.
                viewState.value.messages.toList().forEach { message ->
                    messageUseCase.attachMessage(chatSession, message)
                }
            }

            is ChatAiAction.GetMessageHistoryBySession -> {
                // Loads the session's messages by its idBoxStore key.
                val messageResult = messageUseCase.getListMessageBySession(action.chatSession.idBoxStore)
                Timber.tag(TAG).d("session %d: %d messages", action.chatSession.idBoxStore, messageResult.size)
                // Replacing the list and setting the selected session means that new messages from
                // now on are also attached to this session.
                setState(
                    viewState.value.copy(
                        messages = messageResult.toMutableList(),
                        historySellected = action.chatSession
                    )
                )
            }

            is ChatAiAction.MoreMenuHistory -> {
                when (action.type) {
                    MenuSessionChatType.Rename -> {
                        // Rename needs both an id and a title; otherwise nothing happens and the
                        // history is not reloaded.
                        if (action.idSession != null && action.title != null) {
                            messageUseCase.renameSessionChat(action.idSession, action.title)
                            val sessions = messageUseCase.getAllChatSessions()
                            setState(
                                viewState.value.copy(
                                    history = sessions
                                )
                            )
                        }
                    }

                    // After a removal the whole session list is read again, so the history shows
                    // what storage holds.
                    MenuSessionChatType.Remove -> {
                        if (action.idSession != null) {
                            messageUseCase.removeSessionChat(action.idSession)
                            val sessions = messageUseCase.getAllChatSessions()
                            setState(
                                viewState.value.copy(
                                    history = sessions
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Add new message to the flow
     * @param newMessage the new [MessageDomain] message
     */
    private fun addMessage(newMessage: MessageDomain) {
        // Index 0 is the newest message. The user message goes in first and the placeholder goes
        // above it, leaving the placeholder at 0 and the user message at 1.
        val listOfMessages = viewState.value.messages.toMutableList()
        listOfMessages.add(0, newMessage)
        saveMessageFromHistory(newMessage)
        listOfMessages.add(0, MessageDomain.createBlankAIMessage())
        setState(viewState.value.copy(messages = listOfMessages))
    }

    /**
     * Runs one assistant request off the main thread and delivers the outcome to exactly one of
     * the two callbacks on the main thread.
     */
    private fun assistantMessage(
        context: Context,
        content: List<PromptModel>,
        onSuccess: (String?) -> Unit = {},
        onFailure: (String) -> Unit = {}
    ) {
        Timber.tag(TAG).d("assistantMessage: %d prompts", content.size)
        // A throw on the way (a hidden config value that this build does not decode) ends in the
        // failure callback too.
        val failed = CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(Dispatchers.Main) { onFailure.invoke(e.message ?: "") }
        }
        // Network and storage work runs on IO, and any exception thrown in this coroutine is
        // routed to onFailure.
        viewModelScope.launch(Dispatchers.IO + failed) {
            val currentUUID = localStorage.getUUID()
            // Reads the user agent on the main thread because Android requires a WebView to be
            // created there.
            val agent = withContext(Dispatchers.Main) {
                WebView(context).settings.userAgentString
            }
            // When no token can be obtained, the request ends here in the failure callback.
            val token = validateToken(agent!!)
                ?: return@launch withContext(Dispatchers.Main) { onFailure.invoke("") }
            // The apiKey is built on each call from the current time in milliseconds and the UUID,
            // and it is encoded with the same RemoteConfigService.interesting value that is sent
            // as decryptKey. The model description is fixed.
            val response = messageUseCase.assistantMessage(
                userId = currentUUID,
                token = token,
                content = content,
                agent = agent,
                apiKey = AuthApi.encode(
                    "m+${System.currentTimeMillis()}+$currentUUID+1+noaa.weather.radar",
                    RemoteConfigService.interesting
                ),
                decryptKey = RemoteConfigService.interesting,
                gpt = GptModel(
                    id = "GPT-4o mini",
                    name = "gpt-4o-min",
                    maxTokens = 16385,
                    isEnable = false,
                    isPublic = true,
                )
            )
            Timber.tag(TAG).d("assistantMessage code %s", response.code)
            // Lets a cancelled viewModelScope stop here before any callback runs.
            yield()
            response.data?.let {
                // Only the first choice is used. A missing content passes null to onSuccess, and
                // sendMessage turns that into an empty reply, which removes the placeholder.
                val choice = it.toModel().choices.firstOrNull()
                val message = choice?.message?.content
                println("assistantMessage=== $message")
                Timber.tag(TAG).d("assistantMessage reply")
                withContext(Dispatchers.Main) { onSuccess.invoke(message) }
            } ?: run {
                // A 401/403 drops the stored token and renews it; every failure is reported.
                if (response.code == 401 || response.code == 403) {
                    localStorage.updateGPTToken("")
                    // Renewing the token here only helps the next send; this request still reports
                    // a failure.
                    validateToken(agent)
                }
                withContext(Dispatchers.Main) { onFailure.invoke(response.message ?: "") }
            }
        }
    }

    /**
     * Check if token is expired
     * @param token the serialized auth model
     */
    private fun isTokenExpired(token: String): Boolean {
        // The stored token is the serialized auth model, and its exp field is in epoch seconds.
        val authModel: AssistantAuthModel =
            JsonUtils.jsonBuilder.decodeFromString(AssistantAuthModel.serializer(), token)
        // With exp 1000 and a clock of 1_000_500 ms, the clock gives 1000 seconds, so the token
        // already counts as expired because the check uses <=.
        return authModel.exp <= (System.currentTimeMillis() / 1000)
    }

    // The server call's result as this view model reads it: data on success, message and code on
    // error.
    private val <T> Resource<T>.data: T? get() = (this as? Resource.Success)?.data
    /**
     * Gives null for a success result, so success codes are logged as null.
     */
    private val Resource<*>.message: String? get() = (this as? Resource.Error)?.messageError
    private val Resource<*>.code: Int? get() = (this as? Resource.Error)?.code

    /**
     * Attaches a message only when a session is selected; without one, messages stay in memory
     * until SaveSessionMessage.
     */
    private fun saveMessageFromHistory(message: MessageDomain) {
        viewState.value.historySellected?.let { messageUseCase.attachMessage(it, message) }
    }

    /**
     * Matches by identity, so the placeholder is found even after newer messages have moved it.
     * For example, a second send before the reply pushes it from 0 to 2. When the placeholder is
     * not in the list, the result is -1.
     */
    private fun placeholderIndex(placeholder: MessageDomain?): Int =
        viewState.value.messages.indexOfFirst { it === placeholder }

    /**
     * Send message to the assistant
     * @param context the value of context
     * @param newMessage the MessageDomain message
     *
     */
    private fun sendMessage(context: Context, newMessage: MessageDomain) {
        // The placeholder is the newest entry when the send starts; the reply is matched to it.
        val placeholder = viewState.value.messages.firstOrNull()
        // A blank prompt sends no request and removes the placeholder.
        if (newMessage.content.isNullOrBlank()) {
            // Uses the default index 0, which at this point is the placeholder that addMessage has
            // just inserted.
            updateAIMessage(message = "")
            return
        }
        val prompts = mutableListOf<PromptModel>()
        // Takes the four newest entries and reverses them into chronological order. For example,
        // [placeholder, user3, ai2, user2] becomes user2, ai2, user3, placeholder. Entries whose
        // content is blank are dropped.
        viewState.value.messages.take(4).asReversed().forEach { message ->
            if (!message.content.isNullOrBlank() && message.dateAtTime != newMessage.dateAtTime) {
                when (message.messageType) {
                    MessageType.Assistant -> prompts.add(
                        PromptModel(
                            message.content ?: "",
                            "assistant"
                        )
                    )

                    else -> prompts.add(
                        PromptModel(
                            message.prompt?.takeIf { it.isNotBlank() } ?: message.content ?: "",
                            "user"
                        )
                    )
                }
            }
        }

        // Add new user message
        prompts.add(
            PromptModel(
                newMessage.prompt?.takeIf { it.isNotBlank() } ?: newMessage.content ?: "",
                "user"
            )
        )

        // Both callbacks look the placeholder up again by identity, because the list may have
        // changed while the request was running.
        assistantMessage(
            context = context,
            content = prompts,
            onSuccess = {
                Timber.tag(TAG).d("reply received")
                updateAIMessage(message = it.orEmpty(), index = placeholderIndex(placeholder))
            },
            onFailure = { error ->
                Timber.tag(TAG).d("send failed: %s", error)
                updateAIMessage(message = "", index = placeholderIndex(placeholder))
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * Update chat AI message
     * @param message the AI response message
     */
    private fun updateAIMessage(message: String, index: Int = 0) {
        try {
            val messages = viewState.value.messages.toMutableList()
            // Only an Assistant entry is changed. For any other entry the list is left as it is,
            // but the state is still set again.
            if (messages[index].messageType == MessageType.Assistant) {
                if (message.isEmpty()) {
                    // An empty reply removes the placeholder instead of leaving an empty bubble.
                    messages.removeAt(index)
                } else {
                    // The filled copy replaces the placeholder and is attached to the selected
                    // session.
                    messages[index] =
                        messages[index]
                            .copy(content = message)
                            .also(::saveMessageFromHistory)
                }
            }
            setState(
                viewState.value.copy(
                    messages = messages
                )
            )
        } catch (e: IndexOutOfBoundsException) {
            Timber.tag(TAG).d("no placeholder at %d", index)
        }
    }

    /**
     * Returns the stored assistant token while it is still valid, otherwise authenticates again,
     * retrying on 401/403 up to [maxRetries] times. Resumes with null when no token can be obtained.
     */
    private suspend fun validateToken(userAgent: String): String? {
        // This counter is shared by every performAuth call for one validateToken call, so there
        // are at most three auth attempts: the first one plus two retries, each after a one-second
        // delay.
        var retryCount = 0
        val maxRetries = 2
        // The continuation is resumed exactly once: with the cached token, the new token, or null.
        return suspendCoroutine { continuation ->
            // A throw on the way, such as reading a hidden config value that this build does not
            // decode, ends with no token.
            val noToken = CoroutineExceptionHandler { _, _ -> continuation.resume(null) }
            viewModelScope.launch(Dispatchers.IO + noToken) {
                val currentToken = localStorage.getGPTToken()
                val currentUUID = localStorage.getUUID()
                // The auth key encodes only the current time in milliseconds and a fixed suffix
                // with RemoteConfigService.interesting; the UUID is sent separately.
                val apiKey = AuthApi.encode(
                    "a+${System.currentTimeMillis()}+noaa.weather.radar",
                    RemoteConfigService.interesting
                )

                suspend fun performAuth() {
                    viewModelScope.launch(Dispatchers.IO + noToken) {
                        Timber.tag(TAG).d("assistantAuth")
                        val response = messageUseCase.assistantAuth(currentUUID, userAgent, apiKey)
                        Timber.tag(TAG).d("assistantAuth code %s", response.code)
                        if (response is Resource.Success) {
                            // Saves the whole auth model as JSON, so that isTokenExpired and the
                            // cached-token path can decode it later.
                            localStorage.updateGPTToken(
                                JsonUtils.jsonBuilder.encodeToString(
                                    AssistantAuthModel.serializer(),
                                    response.data.toModel()
                                )
                            )
                            continuation.resume(response.data.toModel().token)
                        } else {
                            when (response.code) {
                                // Only 401 and 403 are retried; any other error code resumes with
                                // null at once.
                                401, 403 -> {
                                    if (retryCount >= maxRetries) {
                                        continuation.resume(null)
                                    } else {
                                        retryCount++
                                        delay(1_000)
                                        performAuth()
                                    }
                                }

                                else -> continuation.resume(null)
                            }
                        }
                    }
                }

                // An empty stored string means there is no token. A stored token that is still
                // valid is decoded and returned without a network call.
                if (currentToken != "" && !isTokenExpired(currentToken)) {
                    continuation.resume(
                        JsonUtils.jsonBuilder.decodeFromString(
                            AssistantAuthModel.serializer(),
                            currentToken
                        ).token
                    )
                } else {
                    // Starts authentication in a separate coroutine; its result reaches the caller
                    // only through the continuation.
                    viewModelScope.launch(Dispatchers.IO) {
                        performAuth()
                    }
                }
            }
        }
    }

}
