/*
 * Writes ChatSession objects into the ObjectBox store. put sends title and createdAt in one native
 * call, saves the returned id on the object, links the object to the store and then applies
 * pending listMessage changes. The Factory inner class lets the store create this cursor for a
 * transaction.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link ChatSession}: writes its fields to the database.
 * @see Cursor
 * @see ChatSession_
 */
public final class ChatSessionCursor extends Cursor<ChatSession> {
    private static final ChatSession_.ChatSessionIdGetter ID_GETTER = ChatSession_.__ID_GETTER;

    private static final int __ID_title = ChatSession_.title.id;
    private static final int __ID_createdAt = ChatSession_.createdAt.id;

    private void attachEntity(ChatSession entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public ChatSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatSession_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ChatSession entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ChatSession entity) {
        String title = entity.getTitle();
        // Each field goes out as a pair of property id and value. A null title or createdAt gets
        // id 0 instead of its property id, and createdAt is unboxed only when it is non-null,
        // which avoids a NullPointerException.
        int __id2 = title != null ? __ID_title : 0;
        Long createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;

        // flags 3: first and complete put in a single call
        long __assignedId = collect313311(cursor, entity.getIdBoxStore(), 3,
                __id2, title, 0, null, 0, null,
                0, null, __id3, __id3 != 0 ? createdAt.longValue() : 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0
        );
        // The id returned by the store is written back before the relation is applied, so the
        // relation entries can refer to this object's id.
        entity.setIdBoxStore(__assignedId);

        attachEntity(entity);
        checkApplyToManyToDb(entity.listMessage, MessageDomain.class);
        return __assignedId;
    }

    /**
     * Creates {@link ChatSessionCursor} instances.
     */
    public final static class Factory implements CursorFactory<ChatSession> {
        @Override
        public Cursor<ChatSession> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatSessionCursor(tx, cursor, boxStore);
        }
    }
}
