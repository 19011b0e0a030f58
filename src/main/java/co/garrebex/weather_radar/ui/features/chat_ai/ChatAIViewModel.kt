/*
 * Drives a chat screen that sends a user's question, wrapped in a weather-context prompt, to an
 * assistant service and shows the reply in a message list kept newest-first. A send first puts the
 * user's message and a blank assistant placeholder at the top of the list. It then fills a
 * remote-config template with the date, the question, coordinates, a landmark hint and the
 * forecast JSON, turns recent turns into role-tagged prompts, and posts them with a cached or
 * freshly fetched token. The reply is written into the placeholder, which is found again by
 * identity; on failure the placeholder is removed. Messages are also attached to a session picked
 * from history, and sessions can be saved, reloaded, renamed and removed through the message
 * database repository.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import auth.AuthApi
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.data.repository.AssistantRepository
import co.garrebex.weather_radar.data.repository.ForecastRepository
import co.garrebex.weather_radar.data.repository.MessageDatabaseRepository
import co.garrebex.weather_radar.model.chatgpt.AssistantAuthModel
import co.garrebex.weather_radar.model.chatgpt.GptModel
import co.garrebex.weather_radar.model.chatgpt.toModel
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageType
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel
import co.garrebex.weather_radar.util.JsonUtils
import com.google.gson.Gson
import diagnostics.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import logging.LogTree
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every state change goes through setState with a copy of viewState.value, so each step reads the
 * latest state just before writing it.
 */
class ChatAIViewModel(
    private val localStorage: LocalStorage,
    private val assistantService: AssistantRepository,
    private val messageDatabaseRepository: MessageDatabaseRepository,
    private val forecastRepository: ForecastRepository
) : BaseViewModel<ChatAiState, ChatAiEvent, ChatAiAction>() {
    private val TAG = "ChatAIViewModel"
    /**
     * Read once when the view model is built, so a later remote-config change is only seen by a
     * new instance.
     */
    private var contentPrompt: String? = RemoteConfigService.contentQuestionGPT()

    init {
        viewModelScope.launch {
            // Loads the saved sessions once, so the history list is filled before any action
            // arrives.
            val sessions = messageDatabaseRepository.getAllChatSessions()
            LogTree.tag(TAG)
            "$sessions"
            DebugLog.log()
            setState(viewState.value.copy(chatSessions = sessions))
        }
    }

    override fun onEventTriggered(event: ChatAiEvent) {
    }

    override fun initState(): ChatAiState {
        return ChatAiState()
    }

    override fun processAction(action: ChatAiAction) {
        when (action) {
            is ChatAiAction.SendMessage -> {
                viewModelScope.launch {
                    // The message shown on screen keeps the raw question as both its content and
                    // its prompt.
                    val userMessage = MessageDomain.createUserMessage(
                        content = action.msg,
                        prompt = action.msg
                    )
                    // After this call, index 0 holds the blank placeholder and index 1 holds this
                    // user message.
                    addMessage(userMessage)

                    val promptShort = forecastRepository.fetchWeatherAIChat()
                    val resourceForecast = forecastRepository.fetchWeatherForecast()
                    // Only the first value emitted by the forecast flow is used; its hint fills
                    // the {landmark} slot, and "undefine" is used when there is none.
                    val forecastResp = resourceForecast.firstOrNull()
                    val hintSearch = forecastResp?.hintSearch ?: "undefine"

                    val today = LocalDate.now()
                    // Produces an abbreviated weekday, a two-digit day, an abbreviated month and a
                    // four-digit year, in the device's default locale.
                    val formatter = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.getDefault())

                    val jsonString = Gson().toJson(promptShort)
                    // Strips line breaks and "**" from the serialized weather data so that it sits
                    // on one line inside the template.
                    val jsonString2 = jsonString.replace("\n", "").replace("\r", "").replace("**", "")

                    // If promptShort or contentPrompt is null, the user's text is sent as-is.
                    val refinePrompt = if (promptShort != null) {
                        // Coordinates are joined as "lat, lon", so latitude 40.7 and longitude
                        // -74.0 become "40.7, -74.0"; the unit slot is always filled with
                        // Fahrenheit.
                        contentPrompt?.replace("{today}", today.format(formatter))
                            ?.replace("{content}", action.msg)
                            ?.replace("{location}", "${promptShort.latitude}, ${promptShort.longitude}")
                            ?.replace("{landmark}", hintSearch)
                            ?.replace("{degree_unit}", "Fahrenheit")
                            ?.replace("{json_string}", jsonString2)
                            ?: action.msg
                    } else {
                        action.msg
                    }

                    // This refined message is only sent in the request and never added to the
                    // list, so the screen keeps showing the raw question.
                    val assistantMsg = MessageDomain.createUserMessage(
                        content = refinePrompt,
                        prompt = refinePrompt
                    )

                    // sendMessage treats the newest entry at this moment as the placeholder, which
                    // addMessage has just put at index 0.
                    sendMessage(action.context, assistantMsg)
                }
            }

            ChatAiAction.HideShowSuggestion -> {
                val isHide = viewState.value.isHideSuggestion
                // Flips the suggestion flag; each dispatch toggles it once.
                setState(
                    viewState.value.copy(isHideSuggestion = !isHide)
                )
            }

            ChatAiAction.SaveSessionMessage -> {
                // The list is newest-first, so last() is the oldest message in the chat; its
                // content becomes the title, with the fixed fallback when that content is null.
                val title =
                    viewState.value.messages.last().content
                        ?: "Assistance support"

                val chatSession = ChatSession(titleSession = title, dateCreate = System.currentTimeMillis())

                messageDatabaseRepository.createNewSession(chatSession)
                // Reversed so that messages are attached in order from oldest to newest.
                viewState.value.messages.reversed().forEach {
                    messageDatabaseRepository.attachMessage(chatSession, it)
                }
            }

            is ChatAiAction.GetMessageHistoryBySession -> {
                val listMessage = messageDatabaseRepository.getListMessageBySession(action.chatSession.idBoxStore)
                LogTree.tag(TAG)
                "${listMessage.size}"
                DebugLog.log()
                // Setting historySellected makes later sends attach their messages to this session
                // through saveMessageFromHistory.
                setState(
                    viewState.value.copy(
                        messages = listMessage.toMutableList(),
                        historySellected = action.chatSession
                    )
                )
            }

            is ChatAiAction.MoreMenuHistory -> {
                when (action.type) {
                    MenuSessionChatType.Rename -> {
                        // Rename needs both an id and a title; otherwise nothing changes. The
                        // session list is read again afterwards so the state matches the store.
                        if (action.idSession != null && action.title != null) {
                            messageDatabaseRepository.renameSessionChat(action.idSession, action.title)
                            val sessions = messageDatabaseRepository.getAllChatSessions()
                            setState(
                                viewState.value.copy(chatSessions = sessions)
                            )
                        }
                    }

                    MenuSessionChatType.Remove -> {
                        // Without an id nothing is removed; after a removal the list is reloaded
                        // for the same reason as in rename.
                        if (action.idSession != null) {
                            messageDatabaseRepository.removeSessionChat(action.idSession)
                            val sessions = messageDatabaseRepository.getAllChatSessions()
                            setState(
                                viewState.value.copy(chatSessions = sessions)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both entries are inserted at index 0, the user message first, so the placeholder ends up on
     * top. Only the user message is saved here; the placeholder is saved once it gets content in
     * updateAIMessage.
     */
    private fun addMessage(newMessage: MessageDomain) {
        val currentMessages = viewState.value.messages.toMutableList()
        currentMessages.add(0, newMessage)

        saveMessageFromHistory(newMessage)

        // Show loading bot chat
        val aiTextBot = MessageDomain.createBlankAIMessage()
        currentMessages.add(0, aiTextBot)

        setState(
            viewState.value.copy(
                messages = currentMessages
            )
        )
    }

    /**
     * @param content: type [PromptModel]
     * @param onSuccess: receives the content of the assistant reply
     * @param onFailure: receives the error message
     */
    private fun assistantMessage(
        context: Context,
        content: List<PromptModel>,
        onSuccess: (String?) -> Unit = {},
        onFailure: (String) -> Unit = {}
    ) {
        // Logs the content of the last two prompts, which are the newest turn and the request
        // itself.
        LogTree.tag(TAG)
        "${content.takeLast(2).map { it.content }}"
        DebugLog.log()
        // The network work runs on IO, and the callbacks are switched back to Main before they
        // touch state or show a Toast.
        viewModelScope.launch(Dispatchers.IO) {
            val uuid = localStorage.getUUID()
            val userAgent = withContext(Dispatchers.Main) {
                // A WebView must be created on the main thread; it is used here only to read the
                // device's default user agent string.
                WebView(context).settings.userAgentString
            }

            // When no token can be obtained, the request ends here in the failure callback.
            val assistantToken = validateToken(userAgent)
                ?: return@launch withContext(Dispatchers.Main) { onFailure.invoke("") }

            // user token
            val expUserToken = "m+${System.currentTimeMillis()}+$uuid+1+noaa.weather.radar"
            // A new timestamped string is built and encoded for each request; the same
            // remote-config value is also sent as the key.
            val userToken = AuthApi.encode(expUserToken, RemoteConfigService.interesting)

            val key = RemoteConfigService.interesting
            LogTree.tag(TAG)
            "Start assistantMessage $assistantToken"
            DebugLog.log()
            val assistantMessage = assistantService.assistantMessage(
                uuid,
                assistantToken,
                content,
                userAgent,
                userToken,
                key,
                GptModel("GPT-4o mini", "gpt-4o-min", 16385L, false, true)
            )

            LogTree.tag(TAG)
            "${assistantMessage.code} &&&& ${assistantMessage.message}"
            DebugLog.log()
            // Lets a cancelled viewModelScope stop here before any callback runs.
            yield()
            if (assistantMessage.data != null) {
                // Only the first choice is read. If there are no choices, the null reaches
                // onSuccess, becomes "" there, and so removes the placeholder.
                val messageStr = assistantMessage.data.toModel().choices.firstOrNull()?.message?.content
                println("assistantMessage=== $messageStr")
                LogTree.tag(TAG)
                DebugLog.log()
                withContext(Dispatchers.Main) { onSuccess.invoke(messageStr) }
                return@launch
            }

            // Unauthorized: drop the stored assistant token and get a new one, then report the
            // failure
            if (assistantMessage.code == 401 || assistantMessage.code == 403) {
                localStorage.updateGPTToken("")
                // The returned token is not used here; the fetch stores it, so it only serves the
                // next send.
                validateToken(userAgent)
            }

            withContext(Dispatchers.Main) {
                // A null message is passed on as an empty string.
                onFailure.invoke(assistantMessage.message.orEmpty())
            }
        }
    }

    /**
     * Decodes the stored JSON and compares its exp with the current epoch second. For example, exp
     * 5000 at 5000999 ms gives 5000 <= 5000, so the token counts as expired.
     */
    private fun isTokenExpired(token: String): Boolean {
        val body = JsonUtils.jsonBuilder.decodeFromString(AssistantAuthModel.serializer(), token)
        val tokenExpSecond = body.exp
        val currentSecond = System.currentTimeMillis() / 1000
        return tokenExpSecond <= currentSecond
    }

    private fun saveMessageFromHistory(message: MessageDomain) {
        // Messages are persisted only while a history session is selected; a fresh chat is stored
        // only through SaveSessionMessage.
        val chatSession = viewState.value.historySellected
        if (chatSession != null) {
            messageDatabaseRepository.attachMessage(chatSession, message)
        }
    }

    private fun sendMessage(context: Context, newMessage: MessageDomain) {
        // The placeholder is the newest entry when the send starts; the reply is matched to it.
        val placeholder = viewState.value.messages.firstOrNull()
        // Blank content removes the placeholder and stops before any request is made.
        if (newMessage.content.isNullOrBlank()) {
            // Here the index defaults to 0, where the placeholder still sits, so it is removed.
            updateAIMessage("")
            return
        }
        val promptList = mutableListOf<PromptModel>()

        // take(4) picks the four newest entries and asReversed puts them oldest first. For
        // [placeholder, q2, a1, q1], the order becomes q1, a1, q2, placeholder, and the blank
        // placeholder is skipped. Entries whose dateAtTime equals the new message's are also
        // skipped.
        viewState.value.messages.take(4).asReversed().forEach { chatMessage ->
            if (!chatMessage.content.isNullOrBlank() && chatMessage.dateAtTime != newMessage.dateAtTime) {
                // Assistant turns send their shown content; all other turns send their prompt,
                // falling back to content when the prompt is blank.
                when (chatMessage.messageType) {
                    MessageType.Assistant -> {
                        promptList.add(
                            PromptModel(
                                content = chatMessage.content.orEmpty(),
                                role = "assistant"
                            )
                        )
                    }

                    else -> {
                        promptList.add(
                            PromptModel(
                                content = chatMessage.prompt?.takeIf { it.isNotBlank() }
                                    ?: chatMessage.content.orEmpty(),
                                role = "user"
                            )
                        )
                    }
                }
            }
        }

        // The refined request is always the last entry in the list.
        promptList.add(
            PromptModel(
                content = newMessage.prompt?.takeIf { it.isNotBlank() } ?: newMessage.content.orEmpty(),
                role = "user"
            )
        )

        // The placeholder's index is looked up again when the callback runs, so entries inserted
        // in the meantime don't shift the reply. If the placeholder is gone, -1 is passed and
        // updateAIMessage catches the resulting index error.
        assistantMessage(context, content = promptList, onSuccess = { keyString ->
            LogTree.tag(TAG)
            DebugLog.log()
            updateAIMessage(keyString.orEmpty(), viewState.value.messages.indexOfFirst { it === placeholder })
        }, onFailure = { message ->
            LogTree.tag(TAG)
            "Failed: $message"
            DebugLog.log()
            updateAIMessage("", viewState.value.messages.indexOfFirst { it === placeholder })
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Acts only when the entry at the index is an Assistant message; otherwise the same list is
     * set again unchanged. An empty answer removes the entry, and any other answer replaces its
     * content and saves it to the selected session.
     */
    private fun updateAIMessage(answerIa: String, at: Int = 0) {
        try {
            val newMessages = viewState.value.messages.toMutableList()
            val aIChatText = newMessages[at]

            if (aIChatText.messageType == MessageType.Assistant) {
                if (answerIa.isEmpty()) {
                    newMessages.removeAt(at)
                } else {
                    val newMessage = aIChatText.copy(content = answerIa)
                    newMessages[at] = newMessage
                    saveMessageFromHistory(newMessage)
                }
            }

            setState(
                viewState.value.copy(
                    messages = newMessages
                )
            )
        } catch (e: IndexOutOfBoundsException) {
            // Reached for an index of -1 or one past the end; the error is logged and the state
            // stays as it was.
            LogTree.tag(TAG)
            "updateAIMessage ${e.stackTraceToString()}"
            DebugLog.log()
        }
    }

    /**
     * Returns the stored assistant token while it is still valid; otherwise requests a new one,
     * retrying on 401/403 responses. Resumes with null when no token could be obtained.
     */
    private suspend fun validateToken(userAgent: String): String? {
        // With maxRetries 2, a run of 401/403 answers gives three auth requests in total:
        // retryCount goes 0 to 1, then 1 to 2, and the third failure resumes with null.
        var retryCount = 0
        val maxRetries = 2
        // Wraps the launched work in a suspension; each path below must resume the continuation
        // exactly once.
        return suspendCoroutine { continuation ->
            viewModelScope.launch(Dispatchers.IO) {
                // Each attempt runs in its own coroutine. A retry waits one second and then calls
                // the function again, sharing retryCount and the continuation through the closure.
                suspend fun performAuth(assistantToken: String, uuid: String, apiKey: String, userAgent: String) {
                    viewModelScope.launch(Dispatchers.IO) {
                        LogTree.tag(TAG)
                        DebugLog.log()
                        val assistantAuth = assistantService.assistantAuth(uuid, userAgent, apiKey)
                        LogTree.tag(TAG)
                        "$assistantAuth"
                        DebugLog.log()
                        if (assistantAuth.data != null) {
                            val jsonString = JsonUtils.jsonBuilder.encodeToString(
                                AssistantAuthModel.serializer(),
                                assistantAuth.data.toModel()
                            )
                            // The whole auth model is stored as JSON so that isTokenExpired can
                            // later read its exp.
                            localStorage.updateGPTToken(jsonString)
                            continuation.resume(assistantAuth.data.toModel().token)
                        } else if (assistantAuth.code == 401 || assistantAuth.code == 403) {
                            if (retryCount >= maxRetries) {
                                continuation.resume(null)
                            } else {
                                retryCount++
                                delay(1000L)
                                performAuth(assistantToken, uuid, apiKey, userAgent)
                            }
                        } else {
                            continuation.resume(null)
                        }
                    }
                }

                val assistantToken = localStorage.getGPTToken()
                val uuid = localStorage.getUUID()
                val exp = "a+${System.currentTimeMillis()}+noaa.weather.radar"
                // The key is built once per validation, so every retry sends the same value.
                val apiKey = AuthApi.encode(exp, RemoteConfigService.interesting)

                // An empty stored token, as left after a 401/403 reply, skips decoding and forces
                // a new fetch.
                if (assistantToken.isNotEmpty() && !isTokenExpired(assistantToken)) {
                    continuation.resume(
                        JsonUtils.jsonBuilder.decodeFromString(
                            AssistantAuthModel.serializer(),
                            assistantToken
                        ).token
                    )
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        performAuth(assistantToken, uuid, apiKey, userAgent)
                    }
                }
            }
        }
    }
}
