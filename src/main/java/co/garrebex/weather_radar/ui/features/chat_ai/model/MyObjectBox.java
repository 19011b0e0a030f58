package co.garrebex.weather_radar.ui.features.chat_ai.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Holds the model of all entities and creates the store builder for it.
 */
public class MyObjectBox {
    // Property types: 6 = long, 9 = string. Property flags: 1 = id, 2 = not null.
    private static void buildEntityChatSession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatSession");
        // Entity id 2 must equal ChatSession_.__ENTITY_ID. The uid that follows is the same one
        // getModel uses as the last entity uid.
        entityBuilder.id(ChatSession_.__ENTITY_ID, 1644628892377334780L)
                .lastPropertyId(4, 7791630773091095143L);
        // Flag 1 marks idBoxStore as the id property.
        entityBuilder.property("idBoxStore", PropertyType.Long).id(4, 7791630773091095143L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 5122702044366456412L);
        entityBuilder.property("createdAt", PropertyType.Long).id(3, 8007366244585379304L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityMessageDomain(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageDomain");
        // Entity id 1 must equal MessageDomain_.__ENTITY_ID. The last property id is 6, above the
        // highest id given to a property below (messageType, 5).
        entityBuilder.id(MessageDomain_.__ENTITY_ID, 2479416547078085480L)
                .lastPropertyId(6, 8335819857904714544L);
        entityBuilder.property("idBoxStore", PropertyType.Long).id(1, 5217870087097868640L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("dateAtTime", PropertyType.Long).id(2, 9012107313272770557L);
        // messageType is stored as a string; its value comes from MessageTypeConverter.
        entityBuilder.property("messageType", PropertyType.String).id(5, 2897606900480704529L);
        entityBuilder.property("content", PropertyType.String).id(3, 5329538987866590333L);
        entityBuilder.property("prompt", PropertyType.String).id(4, 9198372807040501927L);
        // The standalone relation MessageDomain.chatSession (id 3) to ChatSession (entity 2);
        // ChatSession.listMessage is its backlink.
        entityBuilder.relation("chatSession", 3, 3472954462781379690L, ChatSession_.__ENTITY_ID,
                1644628892377334780L);
        entityBuilder.entityDone();
    }

    /**
     * Returns a store builder for the model, with the EntityInfo of each entity registered.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Both EntityInfo instances are registered, so the store can look up each entity's cursor
        // factory and properties.
        builder.entity(ChatSession_.__INSTANCE);
        builder.entity(MessageDomain_.__INSTANCE);
        return builder;
    }

    /**
     * @return The model as FlatBuffers bytes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id 2 is ChatSession's, the highest entity id in this model. The last
        // index id is 1 and the last relation id is 3, each paired with its uid.
        modelBuilder.lastEntityId(2, 1644628892377334780L);
        modelBuilder.lastIndexId(1, 8801132884176128573L);
        modelBuilder.lastRelationId(3, 3472954462781379690L);
        buildEntityChatSession(modelBuilder);
        buildEntityMessageDomain(modelBuilder);
        return modelBuilder.build();
    }
}
