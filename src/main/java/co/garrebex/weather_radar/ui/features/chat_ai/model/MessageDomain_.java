package co.garrebex.weather_radar.ui.features.chat_ai.model;

import Jb.a_2;
import Jb.g_2;

import Mb.b_2;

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
    /**
     * Must equal entityBuilder.g in MyObjectBox.buildEntityMessageDomain, which is also 1.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MessageDomain";
    public static final  Class<MessageDomain> __ENTITY_CLASS = MessageDomain.class;


    public static final a_2
            __CURSOR_FACTORY = new MessageDomainCursor.Factory();
    static final MessageDomainIdGetter __ID_GETTER = new MessageDomainIdGetter();

    public static final MessageDomain_ __INSTANCE = new MessageDomain_();

    /**
     * The 1 matches the id that MyObjectBox gives idBoxStore with b(1, ...).
     */
    public static final Property idBoxStore =
            new Property(1);

    public static final Property dateAtTime =
            new Property(1, 2, "dateAtTime");

    /**
     * messageType is stored as a string (type 9 in MyObjectBox) through MessageTypeConverter. Its
     * 5 matches b(5, ...) there, so the ids are not in declaration order. The ids are dateAtTime
     * 2, content 3, prompt 4 and messageType 5.
     */
    public static final Property messageType =
            new Property(5, "messageType", "messageType", ObjectBoxConvert.MessageTypeConverter.class, MessageType.class);

    public static final Property content =
            new Property(3, 3, "content");

    public static final Property prompt =
            new Property(4, 4, "prompt");

    /**
     * The array follows declaration order, not id order, because messageType (id 5) comes before
     * content (3) and prompt (4).
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            idBoxStore,
            dateAtTime,
            messageType,
            content,
            prompt
    };

    /**
     * getId reads this property through MessageDomainIdGetter, which returns getIdBoxStore().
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

    public static final class MessageDomainIdGetter implements Jb.b_2<MessageDomain> {
        @Override
        public long getId(MessageDomain object) {
            return object.getIdBoxStore();
        }
    }

    /** To-many relation "chatSession" to target entity "ChatSession" */
    public static final b_2 chatSession =
            new b_2(__INSTANCE, ChatSession_.__INSTANCE,
                    new g_2() {
                        @Override
                        public List getToMany(Object entity) {
                            return ((MessageDomain) entity).getChatSession();
                        }
                    });
}
