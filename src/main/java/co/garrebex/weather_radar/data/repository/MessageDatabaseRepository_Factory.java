package co.garrebex.weather_radar.data.repository;

import B4.c_2;

import J4.a_2;

import io.objectbox.BoxStore;

/**
 * get() fetches the BoxStore from its provider on each call; this factory never opens or closes
 * the store itself.
 */
public final class MessageDatabaseRepository_Factory implements c_2<MessageDatabaseRepository> {
  private final a_2<BoxStore> boxStoreProvider;

  public MessageDatabaseRepository_Factory(a_2<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public MessageDatabaseRepository get() {
    return newInstance(boxStoreProvider.get());
  }

  public static MessageDatabaseRepository_Factory create(a_2<BoxStore> boxStoreProvider) {
    return new MessageDatabaseRepository_Factory(boxStoreProvider);
  }

  public static MessageDatabaseRepository newInstance(BoxStore boxStore) {
    return new MessageDatabaseRepository(boxStore);
  }
}
