package co.garrebex.weather_radar.ui.features.chat_ai;

import B4.c_2;

import J4.a_2;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.AssistantRepository;
import co.garrebex.weather_radar.data.repository.ForecastRepository;
import co.garrebex.weather_radar.data.repository.MessageDatabaseRepository;

/**
 * Each get() builds a new ChatAIViewModel. All four dependencies are fetched from their providers
 * at that moment, not captured when the factory is created.
 */
public final class ChatAIViewModel_Factory implements c_2<ChatAIViewModel> {
  private final a_2<LocalStorage> localStorageProvider;

  private final a_2<AssistantRepository> assistantServiceProvider;

  private final a_2<MessageDatabaseRepository> messageDatabaseRepositoryProvider;

  private final a_2<ForecastRepository> forecastRepositoryProvider;

  public ChatAIViewModel_Factory(a_2<LocalStorage> localStorageProvider,
      a_2<AssistantRepository> assistantServiceProvider,
      a_2<MessageDatabaseRepository> messageDatabaseRepositoryProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.assistantServiceProvider = assistantServiceProvider;
    this.messageDatabaseRepositoryProvider = messageDatabaseRepositoryProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  /**
   * Providers are called in constructor order; a provider that throws stops construction before
   * the view model exists.
   */
  @Override
  public ChatAIViewModel get() {
    return newInstance(localStorageProvider.get(), assistantServiceProvider.get(), messageDatabaseRepositoryProvider.get(), forecastRepositoryProvider.get());
  }

  public static ChatAIViewModel_Factory create(a_2<LocalStorage> localStorageProvider,
      a_2<AssistantRepository> assistantServiceProvider,
      a_2<MessageDatabaseRepository> messageDatabaseRepositoryProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    return new ChatAIViewModel_Factory(localStorageProvider, assistantServiceProvider, messageDatabaseRepositoryProvider, forecastRepositoryProvider);
  }

  /**
   * Parameter order must match ChatAIViewModel's constructor. The assistantService argument is an
   * AssistantRepository, not a separate service type.
   */
  public static ChatAIViewModel newInstance(LocalStorage localStorage,
      AssistantRepository assistantService, MessageDatabaseRepository messageDatabaseRepository,
      ForecastRepository forecastRepository) {
    return new ChatAIViewModel(localStorage, assistantService, messageDatabaseRepository, forecastRepository);
  }
}
