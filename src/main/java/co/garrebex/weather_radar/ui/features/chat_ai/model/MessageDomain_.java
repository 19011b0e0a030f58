/*
 * Describes the MessageDomain entity to ObjectBox: entity id 1, five properties, the id getter,
 * the cursor factory and the chatSession relation, all reached by the store through __INSTANCE.
 * MessageDomainCursor takes its property ids from these constants. ChatSession_ uses __INSTANCE as
 * the target of its listMessage backlink.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;

import io.objectbox.relation.RelationInfo;

import co.garrebex.weather_radar.database.ObjectBoxConvert;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

/**
 * Properties and relations of entity {@link MessageDomain}.
 * @see MessageDomainCursor
 */
public final class MessageDomain_ implements EntityInfo<MessageDomain> {
    public static final String __DB_NAME = "MessageDomain";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MessageDomain";
    public static final  Class<MessageDomain> __ENTITY_CLASS = MessageDomain.class;


    public static final CursorFactory<MessageDomain>
            __CURSOR_FACTORY = new MessageDomainCursor.Factory();
    static final MessageDomainIdGetter __ID_GETTER = new MessageDomainIdGetter();

    /**
     * Has to be initialised before the property and relation fields, because each of them passes
     * __INSTANCE to its constructor and static fields run in textual order.
     */
    public static final MessageDomain_ __INSTANCE = new MessageDomain_();

    public static final Property<MessageDomain> idBoxStore =
            new Property<>(__INSTANCE, 0, 1, long.class, "idBoxStore", true, "idBoxStore");

    /**
     * Declared with the boxed Long type; the cursor skips this field when the getter returns null.
     */
    public static final Property<MessageDomain> dateAtTime =
            new Property<>(__INSTANCE, 1, 2, Long.class, "dateAtTime");

    /**
     * The extra arguments name MessageTypeConverter and MessageType: the stored value is a String
     * and the Java field is a MessageType. Its property id is 5 although its ordinal is 2.
     */
    public static final Property<MessageDomain> messageType =
            new Property<>(__INSTANCE, 2, 5, String.class, "messageType", false, "messageType", ObjectBoxConvert.MessageTypeConverter.class, MessageType.class);

    public static final Property<MessageDomain> content =
            new Property<>(__INSTANCE, 3, 3, String.class, "content");

    public static final Property<MessageDomain> prompt =
            new Property<>(__INSTANCE, 4, 4, String.class, "prompt");

    /**
     * Listed in ordinal order, 0 to 4, so each property's ordinal equals its position here.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MessageDomain>[] __ALL_PROPERTIES = new Property[]{
            idBoxStore,
            dateAtTime,
            messageType,
            content,
            prompt
    };

    public static final Property<MessageDomain> __ID_PROPERTY = idBoxStore;

    @Override
    public Property<MessageDomain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MessageDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MessageDomain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MessageDomain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MessageDomain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final class MessageDomainIdGetter implements IdGetter<MessageDomain> {
        @Override
        public long getId(MessageDomain object) {
            return object.getIdBoxStore();
        }
    }

    /** To-many relation "chatSession" to target entity "ChatSession" */
    public static final RelationInfo<MessageDomain, ChatSession> chatSession =
            new RelationInfo<>(__INSTANCE, ChatSession_.__INSTANCE,
                    new ToManyGetter<MessageDomain, ChatSession>() {
                        // Only one getter is given here, unlike ChatSession_.listMessage. Relation
                        // id 3 marks this as the standalone relation that the ChatSession side
                        // reads as its backlink.
                        @Override
                        public List<ChatSession> getToMany(MessageDomain entity) {
                            return entity.getChatSession();
                        }
                    }, 3);
}
