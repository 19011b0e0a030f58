/*
 * Dagger factory for StorekitManager that holds providers for the context, a LocalStorage and an
 * MLStoreKit. Each get resolves all three and passes them to the constructor in that order, and
 * newInstance does the same from values that are already resolved.
 */
package co.garrebex.weather_radar.data.global;

import android.content.Context;

import co.garrebex.mlstorekit.MLStoreKit;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorekitManager_Factory implements Factory<StorekitManager> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider supplies a LocalStorage; its value becomes the second
   * constructor argument.
   */
  private final Provider<LocalStorage> mlStorageProvider;

  private final Provider<MLStoreKit> mlStoreKitProvider;

  public StorekitManager_Factory(Provider<Context> contextProvider,
      Provider<LocalStorage> mlStorageProvider, Provider<MLStoreKit> mlStoreKitProvider) {
    this.contextProvider = contextProvider;
    this.mlStorageProvider = mlStorageProvider;
    this.mlStoreKitProvider = mlStoreKitProvider;
  }

  @Override
  public StorekitManager get() {
    // All three providers are asked on every call, so each get builds a new StorekitManager.
    // Whether its dependencies are shared depends on their bindings.
    return newInstance(contextProvider.get(), mlStorageProvider.get(), mlStoreKitProvider.get());
  }

  public static StorekitManager_Factory create(Provider<Context> contextProvider,
      Provider<LocalStorage> mlStorageProvider, Provider<MLStoreKit> mlStoreKitProvider) {
    return new StorekitManager_Factory(contextProvider, mlStorageProvider, mlStoreKitProvider);
  }

  public static StorekitManager newInstance(Context context, LocalStorage mlStorage,
      MLStoreKit mlStoreKit) {
    return new StorekitManager(context, mlStorage, mlStoreKit);
  }
}
