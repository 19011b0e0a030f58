package co.garrebex.weather_radar.ui.features.chat_ai.model

import io.objectbox.BoxStore
import io.objectbox.relation.ToMany

/**
 * One chat message (ObjectBox entity 1, see MessageDomain_). [id] seeds the stored id
 * [idBoxStore]: copy(id = 0) gives a copy that is stored as a new entity.
 */
data class MessageDomain(
    val id: Long = 0L,
    var dateAtTime: Long? = null,
    var content: String? = null,
    var prompt: String? = null,
    var messageType: MessageType? = null,
) {
    var idBoxStore: Long = id

    /** The constructor ObjectBox reads a stored message with: every property, in the model's order. */
    constructor(idBoxStore: Long, dateAtTime: Long?, messageType: MessageType?, content: String?, prompt: String?) :
        this(idBoxStore, dateAtTime, content, prompt, messageType)

    var chatSession: ToMany<ChatSession> = ToMany(this, MessageDomain_.chatSession)

    // Set by MessageDomainCursor when the message is put or read, as the ObjectBox plugin would.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    val role: String
        get() = if (messageType == MessageType.Assistant) Role.Assistant.title else Role.User.title

    fun isEmpty(): Boolean = content.isNullOrEmpty()

    companion object {
        fun createUserMessage(content: String, prompt: String): MessageDomain = MessageDomain(
            dateAtTime = System.currentTimeMillis(),
            content = content,
            prompt = prompt,
            messageType = MessageType.User
        )

        /** An empty assistant message, shown while the answer is awaited. */
        fun createBlankAIMessage(): MessageDomain = MessageDomain(
            dateAtTime = System.currentTimeMillis(),
            content = "",
            messageType = MessageType.Assistant
        )
    }
}
