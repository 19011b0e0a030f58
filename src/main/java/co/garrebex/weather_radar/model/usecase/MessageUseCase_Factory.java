package co.garrebex.weather_radar.model.usecase;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.model.repository.MessageDBRepository;
import co.garrebex.weather_radar.model.repository.MessageRepository;

/**
 * Each get() builds a new MessageUseCase from whatever the two providers return at that moment;
 * this factory keeps no instance of its own.
 */
public final class MessageUseCase_Factory implements c_2<MessageUseCase> {
  private final a_2<MessageRepository> messageRepositoryProvider;

  private final a_2<MessageDBRepository> messageDBRepositoryProvider;

  public MessageUseCase_Factory(a_2<MessageRepository> messageRepositoryProvider,
      a_2<MessageDBRepository> messageDBRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageDBRepositoryProvider = messageDBRepositoryProvider;
  }

  @Override
  public MessageUseCase get() {
    return newInstance(messageRepositoryProvider.get(), messageDBRepositoryProvider.get());
  }

  public static MessageUseCase_Factory create(
      a_2<MessageRepository> messageRepositoryProvider,
      a_2<MessageDBRepository> messageDBRepositoryProvider) {
    return new MessageUseCase_Factory(messageRepositoryProvider, messageDBRepositoryProvider);
  }

  /**
   * Lets callers build the use case from repositories they already hold, without going through the
   * providers.
   */
  public static MessageUseCase newInstance(MessageRepository messageRepository,
      MessageDBRepository messageDBRepository) {
    return new MessageUseCase(messageRepository, messageDBRepository);
  }
}
