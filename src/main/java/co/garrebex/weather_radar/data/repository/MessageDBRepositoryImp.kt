/*
 * Keeps chat sessions in one ObjectBox box of ChatSession. Messages are never stored on their own:
 * they are reached and saved only through each session's listMessage relation. Every change is
 * made on a loaded or passed-in session object and then written back with put. Relation additions
 * and title edits persist only at that put.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.model.repository.MessageDBRepository
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession_
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain
import io.objectbox.Box
import io.objectbox.BoxStore

class MessageDBRepositoryImp(
    private val boxStore: BoxStore
) : MessageDBRepository {
    private val _chatSessionBox = boxStore.boxFor(ChatSession::class.java)

    /**
     * toList returns a separate list, so later changes to the session's relation do not show up in
     * it. An unknown session id gives an empty list.
     */
    override fun getListMessageBySession(sessionId: Long): List<MessageDomain> =
        _chatSessionBox.get(sessionId)?.listMessage?.toList().orEmpty()

    override fun createNewSession(newSession: ChatSession) {
        // Skips sessions whose idBoxStore already matches a stored one; a null idBoxStore never
        // matches, so such a session is always put.
        if (getRoomChatByFiled(_chatSessionBox, newSession.idBoxStore) == null) {
            _chatSessionBox.put(newSession)
        }
    }

    override fun attachMessage(session: ChatSession, message: MessageDomain) {
        // Zero id: the copy is stored as a new entity
        session.listMessage.add(message.copy(0L))
        // Putting the owning session is what saves the newly added relation entry.
        _chatSessionBox.put(session)
    }

    override fun getAllChatSessions(): List<ChatSession> =
        _chatSessionBox.all

    /**
     * An unknown id is ignored silently.
     */
    override fun renameSessionChat(sessionId: Long, title: String) {
        val session = _chatSessionBox.get(sessionId)
        if (session != null) {
            session.title = title
            _chatSessionBox.put(session)
        }
    }

    override fun removeSessionChat(sessionId: Long) {
        _chatSessionBox.remove(sessionId)
    }

    companion object {
        /**
         * Returns the first row the query finds, or null when id is null or nothing matches; later
         * duplicates are not seen.
         */
        fun getRoomChatByFiled(chatSessionBox: Box<ChatSession>, id: Long? = null): ChatSession? {
            if (id != null){
                val list = chatSessionBox.query().equal(ChatSession_.idBoxStore, id).build().find()
                if (list.isNotEmpty()) {
                    return list[0]
                }
            }
            return null
        }
    }

}
