/*
 * Describes the ChatSession entity to ObjectBox: its name, entity id 2, three properties, the id
 * getter, the cursor factory and the listMessage relation. The store reaches all of them through
 * the single __INSTANCE. ChatSessionCursor reads the property ids from the title and createdAt
 * constants when it writes records.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;

import io.objectbox.relation.RelationInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

/**
 * Properties and relations of entity {@link ChatSession}.
 * @see ChatSessionCursor
 */
public final class ChatSession_ implements EntityInfo<ChatSession> {
    public static final String __DB_NAME = "ChatSession";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "ChatSession";
    public static final  Class<ChatSession> __ENTITY_CLASS = ChatSession.class;


    public static final CursorFactory<ChatSession>
            __CURSOR_FACTORY = new ChatSessionCursor.Factory();
    static final ChatSessionIdGetter __ID_GETTER = new ChatSessionIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below. Static fields initialise
     * in textual order and each of those passes __INSTANCE to its constructor, so if this line
     * moved lower they would receive null.
     */
    public static final ChatSession_ __INSTANCE = new ChatSession_();

    /**
     * Arguments are the entity info, the ordinal (its position in __ALL_PROPERTIES), the property
     * id, the Java type, the name, an is-id flag and the database name. idBoxStore has ordinal 0
     * but property id 4, so the two numbers must not be mixed up.
     */
    public static final Property<ChatSession> idBoxStore =
            new Property<>(__INSTANCE, 0, 4, long.class, "idBoxStore", true, "idBoxStore");

    public static final Property<ChatSession> title =
            new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final Property<ChatSession> createdAt =
            new Property<>(__INSTANCE, 2, 3, long.class, "createdAt");

    @SuppressWarnings("unchecked")
    public final static Property<ChatSession>[] __ALL_PROPERTIES = new Property[]{
            idBoxStore,
            title,
            createdAt
    };

    public static final Property<ChatSession> __ID_PROPERTY = idBoxStore;

    @Override
    public Property<ChatSession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ChatSession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ChatSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ChatSession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ChatSession> getEntityClass() {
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

    public static final class ChatSessionIdGetter implements IdGetter<ChatSession> {
        @Override
        public long getId(ChatSession object) {
            return object.getIdBoxStore();
        }
    }

    /** To-many relation "listMessage" to target entity "MessageDomain" */
    public static final RelationInfo<ChatSession, MessageDomain> listMessage =
            new RelationInfo<>(__INSTANCE, MessageDomain_.__INSTANCE,
                    new ToManyGetter<ChatSession, MessageDomain>() {
                        @Override
                        public List<MessageDomain> getToMany(ChatSession entity) {
                            return entity.listMessage;
                        }
                    },
                    new ToManyGetter<MessageDomain, ChatSession>() {
                        // The second getter walks the other way, from a MessageDomain to its
                        // chatSession list. Together with relation id 3, the same id as
                        // MessageDomain_.chatSession, this makes listMessage the backlink of that
                        // relation.
                        @Override
                        public List<ChatSession> getToMany(MessageDomain entity) {
                            return entity.getChatSession();
                        }
                    }, 3);
}
