package co.garrebex.weather_radar.ui.features.chat_ai.model

import io.objectbox.BoxStore
import io.objectbox.relation.ToMany

/**
 * A saved conversation (ObjectBox entity 2, see ChatSession_). Its messages are the backlink of
 * MessageDomain.chatSession.
 */
class ChatSession(
    var title: String? = null,
    timestamp: Long = 0L,
) {
    var idBoxStore: Long = 0L

    /** The constructor ObjectBox reads a stored session with: every property, in the model's order. */
    constructor(idBoxStore: Long, title: String?, createdAt: Long) : this(title, createdAt) {
        this.idBoxStore = idBoxStore
    }

    var createdAt: Long = timestamp

    @JvmField
    var listMessage: ToMany<MessageDomain> = ToMany(this, ChatSession_.listMessage)

    // Set by ChatSessionCursor when the session is put or read, as the ObjectBox plugin would.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
