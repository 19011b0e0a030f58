package co.garrebex.weather_radar.ui.features.chat_ai.model;

import Jb.a_2;
import Jb.g_2;

import Mb.b_2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

/**
 * Properties and relations of entity {@link ChatSession}.
 * @see ChatSessionCursor
 */
public final class ChatSession_ implements EntityInfo<ChatSession> {
    public static final String __DB_NAME = "ChatSession";
    /**
     * Must equal entityBuilder.g in MyObjectBox.buildEntityChatSession, which is also 2.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "ChatSession";
    public static final  Class<ChatSession> __ENTITY_CLASS = ChatSession.class;


    public static final a_2
            __CURSOR_FACTORY = new ChatSessionCursor.Factory();
    static final ChatSessionIdGetter __ID_GETTER = new ChatSessionIdGetter();

    public static final ChatSession_ __INSTANCE = new ChatSession_();

    /**
     * The 4 matches the id that MyObjectBox gives idBoxStore with b(4, ...).
     */
    public static final Property idBoxStore =
            new Property(4);

    /**
     * The second argument, 2, matches title's b(2, ...) in MyObjectBox. For createdAt below, 3
     * matches b(3, ...) in the same way.
     */
    public static final Property title =
            new Property(1, 2, "title");

    public static final Property createdAt =
            new Property(2, 3, "createdAt");

    public final static Property[] __ALL_PROPERTIES = new Property[]{
            idBoxStore,
            title,
            createdAt
    };

    /**
     * getId reads this property through ChatSessionIdGetter, which returns getIdBoxStore().
     */
    public static final Property __ID_PROPERTY = idBoxStore;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Jb.b_2 getIdGetter() {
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

    public static final class ChatSessionIdGetter implements Jb.b_2<ChatSession> {
        @Override
        public long getId(ChatSession object) {
            return object.getIdBoxStore();
        }
    }

    /** To-many relation "listMessage" to target entity "MessageDomain" */
    public static final b_2 listMessage =
            new b_2(__INSTANCE, MessageDomain_.__INSTANCE,
                    new g_2() {
                        @Override
                        public List getToMany(Object entity) {
                            return ((ChatSession) entity).listMessage;
                        }
                    },
                    new g_2() {
                        @Override
                        public List getToMany(Object entity) {
                            return ((MessageDomain) entity).getChatSession();
                        }
                    });
}
