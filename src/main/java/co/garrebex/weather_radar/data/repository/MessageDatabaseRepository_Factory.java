/*
 * Builds a MessageDatabaseRepository on top of an ObjectBox BoxStore taken from a provider. The
 * store is requested at each get(), so whether repositories share one store depends on the
 * provider handed to create().
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.objectbox.BoxStore;

public final class MessageDatabaseRepository_Factory implements Factory<MessageDatabaseRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  public MessageDatabaseRepository_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public MessageDatabaseRepository get() {
    return newInstance(boxStoreProvider.get());
  }

  public static MessageDatabaseRepository_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new MessageDatabaseRepository_Factory(boxStoreProvider);
  }

  /**
   * Constructs the repository directly from a store the caller already holds, bypassing the
   * provider.
   */
  public static MessageDatabaseRepository newInstance(BoxStore boxStore) {
    return new MessageDatabaseRepository(boxStore);
  }
}
