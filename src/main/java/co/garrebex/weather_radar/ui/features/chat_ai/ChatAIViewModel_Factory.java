/*
 * Constructs ChatAIViewModel for Hilt from four providers: local storage, the assistant
 * repository, the message database repository and the forecast repository. The factory only stores
 * the providers when it is created. Each get() resolves all four, in that order, and passes them
 * to newInstance(), which calls the view model constructor. Each call to get() makes a separate
 * view model object.
 */
package co.garrebex.weather_radar.ui.features.chat_ai;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.AssistantRepository;
import co.garrebex.weather_radar.data.repository.ForecastRepository;
import co.garrebex.weather_radar.data.repository.MessageDatabaseRepository;

public final class ChatAIViewModel_Factory implements Factory<ChatAIViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<AssistantRepository> assistantServiceProvider;

  private final Provider<MessageDatabaseRepository> messageDatabaseRepositoryProvider;

  private final Provider<ForecastRepository> forecastRepositoryProvider;

  public ChatAIViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<AssistantRepository> assistantServiceProvider,
      Provider<MessageDatabaseRepository> messageDatabaseRepositoryProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.assistantServiceProvider = assistantServiceProvider;
    this.messageDatabaseRepositoryProvider = messageDatabaseRepositoryProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  @Override
  public ChatAIViewModel get() {
    // Fetching every dependency inside get() rather than in the constructor defers their creation
    // until a view model is actually requested.
    return newInstance(localStorageProvider.get(), assistantServiceProvider.get(), messageDatabaseRepositoryProvider.get(), forecastRepositoryProvider.get());
  }

  public static ChatAIViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<AssistantRepository> assistantServiceProvider,
      Provider<MessageDatabaseRepository> messageDatabaseRepositoryProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    return new ChatAIViewModel_Factory(localStorageProvider, assistantServiceProvider, messageDatabaseRepositoryProvider, forecastRepositoryProvider);
  }

  /**
   * Can be called directly when all four dependencies are already at hand. The argument order must
   * match the view model constructor.
   */
  public static ChatAIViewModel newInstance(LocalStorage localStorage,
      AssistantRepository assistantService, MessageDatabaseRepository messageDatabaseRepository,
      ForecastRepository forecastRepository) {
    return new ChatAIViewModel(localStorage, assistantService, messageDatabaseRepository, forecastRepository);
  }
}
