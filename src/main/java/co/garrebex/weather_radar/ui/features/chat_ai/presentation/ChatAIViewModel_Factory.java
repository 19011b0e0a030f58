/*
 * Builds ChatAIViewModel instances for Dagger from three Providers. create wraps the providers in
 * a factory. get pulls one LocalStorage, MessageUseCase and ForecastUseCase from them and passes
 * them to newInstance, which calls the view model's constructor. newInstance can also be called
 * directly with ready objects, bypassing the providers.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;
import co.garrebex.weather_radar.model.usecase.MessageUseCase;

public final class ChatAIViewModel_Factory implements Factory<ChatAIViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MessageUseCase> messageUseCaseProvider;

  private final Provider<ForecastUseCase> forecastUseCaseProvider;

  public ChatAIViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<ForecastUseCase> forecastUseCaseProvider) {
    this.localStorageProvider = localStorageProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.forecastUseCaseProvider = forecastUseCaseProvider;
  }

  @Override
  public ChatAIViewModel get() {
    // Each call asks every provider again and builds a new view model; whether the dependencies
    // themselves are shared depends on how those providers are scoped.
    return newInstance(localStorageProvider.get(), messageUseCaseProvider.get(), forecastUseCaseProvider.get());
  }

  public static ChatAIViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<ForecastUseCase> forecastUseCaseProvider) {
    return new ChatAIViewModel_Factory(localStorageProvider, messageUseCaseProvider, forecastUseCaseProvider);
  }

  /**
   * Argument order must match the ChatAIViewModel constructor: storage, then message use case,
   * then forecast use case.
   */
  public static ChatAIViewModel newInstance(LocalStorage localStorage, MessageUseCase messageUseCase,
      ForecastUseCase forecastUseCase) {
    return new ChatAIViewModel(localStorage, messageUseCase, forecastUseCase);
  }
}
