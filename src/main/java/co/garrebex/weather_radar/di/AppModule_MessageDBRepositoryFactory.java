/*
 * Supplies MessageDBRepository to Dagger by turning the BoxStore that its provider returns into a
 * repository through AppModule.INSTANCE. The factory holds only the provider, so whether repeated
 * get() calls share one store depends on that provider.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.model.repository.MessageDBRepository;

import io.objectbox.BoxStore;

import dagger.internal.Preconditions;

public final class AppModule_MessageDBRepositoryFactory implements Factory {
    private final Provider boxStoreProvider;

    public AppModule_MessageDBRepositoryFactory(Provider boxStoreProvider) {
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public MessageDBRepository get() {
        // The cast fails with ClassCastException if the provider returns anything other than a
        // BoxStore.
        return messageDBRepository((BoxStore) boxStoreProvider.get());
    }

    public static AppModule_MessageDBRepositoryFactory create(Provider boxStoreProvider) {
        return new AppModule_MessageDBRepositoryFactory(boxStoreProvider);
    }

    /**
     * AppModule picks the MessageDBRepository implementation, and a null check (Preconditions.checkNotNullFromProvides) is applied to it before it
     * is returned.
     */
    public static MessageDBRepository messageDBRepository(BoxStore boxStore) {
        MessageDBRepository repository = AppModule.INSTANCE.messageDBRepository(boxStore);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
