/*
 * Writes MessageDomain objects into the ObjectBox store. put converts messageType to a string and
 * sends it with content, prompt and dateAtTime in one native call. It then saves the returned id
 * on the object, attaches the store and applies pending changes of the chatSession relation. The
 * Factory inner class lets the store create the cursor per transaction.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.model;

import io.objectbox.internal.CursorFactory;

import co.garrebex.weather_radar.database.ObjectBoxConvert;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link MessageDomain}: writes its fields to the database.
 * @see Cursor
 * @see MessageDomain_
 */
public final class MessageDomainCursor extends Cursor<MessageDomain> {
    private static final MessageDomain_.MessageDomainIdGetter ID_GETTER = MessageDomain_.__ID_GETTER;

    private static final int __ID_dateAtTime = MessageDomain_.dateAtTime.id;
    private static final int __ID_messageType = MessageDomain_.messageType.id;
    private static final int __ID_content = MessageDomain_.content.id;
    private static final int __ID_prompt = MessageDomain_.prompt.id;
    /**
     * There is one converter per cursor. It is called only for non-null message types, so it never
     * sees null here.
     */
    private final ObjectBoxConvert.MessageTypeConverter messageTypeConverter = new ObjectBoxConvert.MessageTypeConverter();

    private void attachEntity(MessageDomain entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public MessageDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageDomain_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MessageDomain entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageDomain entity) {
        MessageType messageType = entity.getMessageType();
        int __id2 = messageType != null ? __ID_messageType : 0;
        // The converter's string is the value that gets stored, matching the String type that
        // MessageDomain_ declares for messageType.
        String messageTypeStr = __id2 != 0 ? messageTypeConverter.convertToDatabaseValue(messageType) : null;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        String prompt = entity.getPrompt();
        int __id4 = prompt != null ? __ID_prompt : 0;
        Long dateAtTime = entity.getDateAtTime();
        // The local names do not follow the property ids: __id1 holds dateAtTime's id, 2, and
        // __id2 holds messageType's id, 5.
        int __id1 = dateAtTime != null ? __ID_dateAtTime : 0;

        // flags 3: first and complete put in a single call
        long __assignedId = collect313311(cursor, entity.getIdBoxStore(), 3,
                __id2, messageTypeStr, __id3, content, __id4, prompt,
                0, null, __id1, __id1 != 0 ? dateAtTime.longValue() : 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0
        );
        entity.setIdBoxStore(__assignedId);

        attachEntity(entity);
        // Runs after the id is written back, so new links in the chatSession list can be stored
        // against this message's id.
        checkApplyToManyToDb(entity.getChatSession(), ChatSession.class);
        return __assignedId;
    }

    /**
     * Creates {@link MessageDomainCursor} instances.
     */
    public final static class Factory implements CursorFactory<MessageDomain> {
        @Override
        public Cursor<MessageDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MessageDomainCursor(tx, cursor, boxStore);
        }
    }
}
