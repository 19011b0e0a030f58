package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.model.repository.MessageDBRepository;

import io.objectbox.BoxStore;

import q9.b_2;

public final class AppModule_MessageDBRepositoryFactory implements c_2 {
    private final a_2 boxStoreProvider;

    public AppModule_MessageDBRepositoryFactory(a_2 boxStoreProvider) {
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public MessageDBRepository get() {
        // The BoxStore comes from the provider on every call, and this factory keeps no instance
        // of its own.
        return messageDBRepository((BoxStore) boxStoreProvider.get());
    }

    public static AppModule_MessageDBRepositoryFactory create(a_2 boxStoreProvider) {
        return new AppModule_MessageDBRepositoryFactory(boxStoreProvider);
    }

    /**
     * AppModule picks the MessageDBRepository implementation, and b_2.h is applied to it before it
     * is returned.
     */
    public static MessageDBRepository messageDBRepository(BoxStore boxStore) {
        MessageDBRepository repository = AppModule.INSTANCE.messageDBRepository(boxStore);
        b_2.h(repository);
        return repository;
    }
}
