package co.garrebex.weather_radar.ui.features.chat_ai.model;

import Ib.a_2;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.g_2;

import java.nio.Buffer;
import java.util.ArrayList;

/**
 * Holds the model of all entities and creates the store builder for it.
 */
public class MyObjectBox {
    // Property types: 6 = long, 9 = string. Property flags: 1 = id, 2 = non-primitive type.
    private static void buildEntityChatSession(ModelBuilder modelBuilder) {
        a_2 flatBufferBuilder = modelBuilder.a;
        ModelBuilder.EntityBuilder entityBuilder = new ModelBuilder.EntityBuilder(modelBuilder, flatBufferBuilder, "ChatSession");
        entityBuilder.a();
        // Entity id 2 must equal ChatSession_.__ENTITY_ID. The uid that follows is the same one
        // getModel uses as the last entity uid.
        entityBuilder.g = 2;
        entityBuilder.h = 1644628892377334780L;
        entityBuilder.a();
        // The last property id is 4, the highest id used below, and its uid equals idBoxStore's
        // uid in b(4, ...).
        entityBuilder.i = 4;
        entityBuilder.j = 7791630773091095143L;
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.d(6, "idBoxStore");
        idProperty.b(4, 7791630773091095143L);
        idProperty.a();
        // Flag 1 marks idBoxStore as the id property.
        idProperty.i = 1;
        entityBuilder.d(9, "title").b(2, 5122702044366456412L);
        ModelBuilder.PropertyBuilder createdAtProperty = entityBuilder.d(6, "createdAt");
        createdAtProperty.b(3, 8007366244585379304L);
        createdAtProperty.a();
        // createdAt gets flag 2 because it is a Long. The title string is added without a flags
        // call.
        createdAtProperty.i = 2;
        entityBuilder.a();
        entityBuilder.c();
        ArrayList entityOffsets = entityBuilder.c.b;
        entityBuilder.a();
        entityBuilder.b = true;
        entityOffsets.add(Integer.valueOf(entityBuilder.b(flatBufferBuilder)));
    }

    private static void buildEntityMessageDomain(ModelBuilder modelBuilder) {
        a_2 flatBufferBuilder = modelBuilder.a;
        ModelBuilder.EntityBuilder entityBuilder = new ModelBuilder.EntityBuilder(modelBuilder, flatBufferBuilder, "MessageDomain");
        entityBuilder.a();
        // Entity id 1 must equal MessageDomain_.__ENTITY_ID.
        entityBuilder.g = 1;
        entityBuilder.h = 2479416547078085480L;
        entityBuilder.a();
        // The last property id is 6, which is above the highest id given to a property below
        // (messageType, 5).
        entityBuilder.i = 6;
        entityBuilder.j = 8335819857904714544L;
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.d(6, "idBoxStore");
        idProperty.b(1, 5217870087097868640L);
        idProperty.a();
        idProperty.i = 1;
        ModelBuilder.PropertyBuilder dateAtTimeProperty = entityBuilder.d(6, "dateAtTime");
        dateAtTimeProperty.b(2, 9012107313272770557L);
        dateAtTimeProperty.a();
        dateAtTimeProperty.i = 2;
        // messageType is declared as a string (type 9) with flag 2. Its stored value comes from
        // MessageTypeConverter.
        ModelBuilder.PropertyBuilder messageTypeProperty = entityBuilder.d(9, "messageType");
        messageTypeProperty.b(5, 2897606900480704529L);
        messageTypeProperty.a();
        messageTypeProperty.i = 2;
        entityBuilder.d(9, "content").b(3, 5329538987866590333L);
        entityBuilder.d(9, "prompt").b(4, 9198372807040501927L);
        entityBuilder.a();
        entityBuilder.c();
        entityBuilder.l = new g_2(flatBufferBuilder);
        entityBuilder.a();
        entityBuilder.c();
        ArrayList entityOffsets = entityBuilder.c.b;
        entityBuilder.a();
        entityBuilder.b = true;
        entityOffsets.add(Integer.valueOf(entityBuilder.b(flatBufferBuilder)));
    }

    /**
     * Returns a store builder for the model, with the EntityInfo of each entity registered.
     */
    public static BoxStoreBuilder builder() {
        // Both EntityInfo instances are added to the builder's list, so the store can look up each
        // entity's cursor factory and properties.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        ChatSession_ chatSessionInfo = ChatSession_.__INSTANCE;
        ArrayList entityInfos = builder.h;
        entityInfos.add(chatSessionInfo);
        entityInfos.add(MessageDomain_.__INSTANCE);
        return builder;
    }

    /**
     * @return The model as FlatBuffers bytes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id 2 and its uid equal ChatSession's g and h, the highest entity id in
        // this model. The last index id is 1 and the last relation id is 3, each paired with its
        // uid.
        modelBuilder.d = 2;
        modelBuilder.e = 1644628892377334780L;
        modelBuilder.f = 1;
        modelBuilder.g = 8801132884176128573L;
        modelBuilder.h = 3;
        modelBuilder.i = 3472954462781379690L;
        // Each build call appends its entity's offset to the model's list. That list is read when
        // entitiesOffset is created below.
        buildEntityChatSession(modelBuilder);
        buildEntityMessageDomain(modelBuilder);
        a_2 flatBufferBuilder = modelBuilder.a;
        int nameOffset = flatBufferBuilder.f("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        flatBufferBuilder.m(9);
        flatBufferBuilder.c(1, nameOffset);
        flatBufferBuilder.a(0, (int) 2L);
        flatBufferBuilder.b(2, modelBuilder.c);
        flatBufferBuilder.c(3, entitiesOffset);
        Integer lastEntityId = modelBuilder.d;
        // d, f and h are all set at the top of this method, so these three blocks always run.
        if (lastEntityId != null) {
            flatBufferBuilder.e(4, q9.b_2.k(flatBufferBuilder, lastEntityId.intValue(), modelBuilder.e));
        }
        Integer lastIndexId = modelBuilder.f;
        if (lastIndexId != null) {
            flatBufferBuilder.e(5, q9.b_2.k(flatBufferBuilder, lastIndexId.intValue(), modelBuilder.g));
        }
        Integer lastRelationId = modelBuilder.h;
        if (lastRelationId != null) {
            flatBufferBuilder.e(7, q9.b_2.k(flatBufferBuilder, lastRelationId.intValue(), modelBuilder.i));
        }
        int modelOffset = flatBufferBuilder.g();
        flatBufferBuilder.i(flatBufferBuilder.c, 4);
        flatBufferBuilder.i(4, 0);
        flatBufferBuilder.j(flatBufferBuilder.h() - modelOffset + 4);
        ((Buffer) flatBufferBuilder.a).position(flatBufferBuilder.b);
        flatBufferBuilder.g = true;
        return flatBufferBuilder.k();
    }
}
