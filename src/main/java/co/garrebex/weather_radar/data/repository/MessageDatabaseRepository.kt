/*
 * Stores chat sessions, each with its list of messages, in an ObjectBox store, and reads, creates,
 * renames, deletes and appends to them through one box of ChatSession. Sessions are read by
 * numeric id through a cursor that is handed back to the box in a finally block. Before a new
 * session is stored, a query on idBoxStore checks for an existing one, and that query runs through
 * a read transaction that may be retried.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession_
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain

import io.objectbox.BoxStore
import io.objectbox.a_2
import io.objectbox.exception.DbException
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

class MessageDatabaseRepository(
    private val boxStore: BoxStore,
) {

    private val _chatSessionBox = boxStore.c(ChatSession::class.java)

    companion object {

        // Returns the first stored session whose idBoxStore equals id, or null; a null id returns
        // null without building a query.
        fun getRoomChatByFiled(
            newSession: a_2<ChatSession>,
            id: Long? = null,
        ): ChatSession? {
            if (id == null) {
                return null
            }
            val store = newSession.a
            val builder = QueryBuilder(newSession, store.o(), store.d.get(newSession.b) as String)
            builder.c(ChatSession_.idBoxStore, id)
            val query = builder.a()
            val list = findWithRetry(query)
            return if (list.isNotEmpty()) list[0] else null
        }

        // Runs the query in a read transaction, retrying with a growing back-off when the transaction fails.
        @Suppress("UNCHECKED_CAST")
        private fun findWithRetry(query: Query<ChatSession>): List<ChatSession> {
            val findCall = G4.a_2(query, 0)
            // A query handle of zero is treated as closed and fails before any read.
            if (query.h == 0L) {
                throw IllegalStateException("This query is closed. Build and use a new one.")
            }
            val store = query.c
            val attempts = query.g
            // With exactly one attempt the read runs once, and any DbException goes straight to
            // the caller.
            if (attempts == 1) {
                return store.e(findCall) as List<ChatSession>
            }
            if (attempts < 1) {
                throw IllegalArgumentException("Illegal value of attempts: $attempts")
            }
            // The wait doubles after each failure: with three attempts, the reads fail after waits
            // of 10, 20 and 40 ms, and then the last error is thrown.
            var backoffMs = 10L
            var lastError: DbException? = null
            var attempt = 1
            while (attempt <= attempts) {
                try {
                    return store.e(findCall) as List<ChatSession>
                } catch (e: DbException) {
                    lastError = e
                    val diagnose = BoxStore.nativeDiagnose(store.o())
                    val err = System.err
                    err.println("$attempt of $attempts attempts of calling a read TX failed:")
                    e.printStackTrace()
                    err.println(diagnose)
                    err.flush()
                    System.gc()
                    System.runFinalization()
                    BoxStore.nativeCleanStaleReadTransactions(store.o())
                    try {
                        Thread.sleep(backoffMs)
                        backoffMs *= 2L
                        attempt++
                    } catch (interrupted: InterruptedException) {
                        interrupted.printStackTrace()
                        throw e
                    }
                }
            }
            // Reached only after every attempt failed, so lastError holds the most recent failure.
            throw lastError!!
        }
    }

    /**
     * Walks the cursor from first through next until it gives null, so the list follows cursor
     * order; an empty box gives an empty list.
     */
    fun getAllChatSessions(): List<ChatSession> {
        val sessions = ArrayList<ChatSession>()
        val cursor = _chatSessionBox.c()
        try {
            var session = cursor.first()
            while (session != null) {
                sessions.add(session)
                session = cursor.next()
            }
        } finally {
            _chatSessionBox.f(cursor)
        }
        return sessions
    }

    fun getListMessageBySession(sessionId: Long): List<MessageDomain> {
        val cursor = _chatSessionBox.c()
        val session = try {
            cursor.get(sessionId)
        } finally {
            _chatSessionBox.f(cursor)
        }
        // toList returns a copy, so callers' changes do not reach the stored list. An unknown
        // session id gives an empty list.
        return session?.listMessage?.toList().orEmpty()
    }

    fun createNewSession(newSession: ChatSession) {
        // Skips the insert when a session with the same idBoxStore already exists; a null
        // idBoxStore always inserts.
        if (getRoomChatByFiled(_chatSessionBox, newSession.idBoxStore) == null) {
            _chatSessionBox.e(
                newSession
            )
        }
    }

    fun renameSessionChat(sessionId: Long, title: String) {
        val cursor = _chatSessionBox.c()
        val fixtureSession = try {
            cursor.get(sessionId)
        } finally {
            _chatSessionBox.f(cursor)
        }
        // An unknown session id leaves the store untouched; otherwise the whole session is written
        // back with the new title.
        fixtureSession?.let {
            fixtureSession.title = title
            _chatSessionBox.e(fixtureSession)
        }
    }

    fun removeSessionChat(sessionId: Long) {
        val cursor = _chatSessionBox.d()
        try {
            cursor.deleteEntity(sessionId)
            _chatSessionBox.a(cursor)
        } finally {
            _chatSessionBox.g(cursor)
        }
    }

    fun attachMessage(session: ChatSession, message: MessageDomain) {
        // The message is added as a copy with id 0, which ObjectBox treats as a new object. The
        // caller's session list is changed before the whole session is put.
        session.listMessage.add(message.copy(id = 0))
        _chatSessionBox.e(session)
    }

}
