package co.garrebex.weather_radar.data.repository;

import Gb.c_2;

import io.objectbox.BoxStore;

public final class MessageDBRepositoryImp_Factory implements c_2 {
    private final Ob.a_2 boxStoreProvider;

    public MessageDBRepositoryImp_Factory(Ob.a_2 boxStoreProvider) {
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public MessageDBRepositoryImp get() {
        // A new repository is made on each call, wrapping whatever BoxStore the provider returns
        // at that time.
        return newInstance((BoxStore) boxStoreProvider.get());
    }

    public static MessageDBRepositoryImp_Factory create(Ob.a_2 boxStoreProvider) {
        return new MessageDBRepositoryImp_Factory(boxStoreProvider);
    }

    public static MessageDBRepositoryImp newInstance(BoxStore data) {
        return new MessageDBRepositoryImp(data);
    }
}
