/*
 * Builds MessageUseCase objects for dependency injection from a MessageRepository provider and a
 * MessageDBRepository provider. get reads both providers and passes the results, in that order, to
 * newInstance, which calls the MessageUseCase constructor; create only wraps the providers.
 */
package co.garrebex.weather_radar.model.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.model.repository.MessageDBRepository;
import co.garrebex.weather_radar.model.repository.MessageRepository;

public final class MessageUseCase_Factory implements Factory<MessageUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageDBRepository> messageDBRepositoryProvider;

  public MessageUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageDBRepository> messageDBRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageDBRepositoryProvider = messageDBRepositoryProvider;
  }

  /**
   * No instance is kept: every get builds a new MessageUseCase, so whether the repositories are
   * shared depends on what the providers return.
   */
  @Override
  public MessageUseCase get() {
    return newInstance(messageRepositoryProvider.get(), messageDBRepositoryProvider.get());
  }

  public static MessageUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageDBRepository> messageDBRepositoryProvider) {
    return new MessageUseCase_Factory(messageRepositoryProvider, messageDBRepositoryProvider);
  }

  public static MessageUseCase newInstance(MessageRepository messageRepository,
      MessageDBRepository messageDBRepository) {
    return new MessageUseCase(messageRepository, messageDBRepository);
  }
}
