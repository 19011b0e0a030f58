/*
 * Creates MessageDBRepositoryImp instances for Dagger from a BoxStore provider. get() reads the
 * store and newInstance wraps it in a new repository, so each call yields a separate repository
 * over whatever store the provider returns.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

public final class MessageDBRepositoryImp_Factory implements Factory {
    private final javax.inject.Provider boxStoreProvider;

    public MessageDBRepositoryImp_Factory(javax.inject.Provider boxStoreProvider) {
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public MessageDBRepositoryImp get() {
        return newInstance((BoxStore) boxStoreProvider.get());
    }

    public static MessageDBRepositoryImp_Factory create(javax.inject.Provider boxStoreProvider) {
        return new MessageDBRepositoryImp_Factory(boxStoreProvider);
    }

    public static MessageDBRepositoryImp newInstance(BoxStore data) {
        return new MessageDBRepositoryImp(data);
    }
}
