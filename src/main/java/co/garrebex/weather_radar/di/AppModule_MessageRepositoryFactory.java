/*
 * Supplies MessageRepository to Dagger without any inputs. create() returns the single factory
 * held by InstanceHolder, and get() forwards to the static messageRepository, so every call
 * reaches AppModule.INSTANCE.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import co.garrebex.weather_radar.model.repository.MessageRepository;

import dagger.internal.Preconditions;

public final class AppModule_MessageRepositoryFactory implements Factory {
    @Override
    public MessageRepository get() {
        return messageRepository();
    }

    public static AppModule_MessageRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * AppModule builds the repository on each call, and a null check (Preconditions.checkNotNullFromProvides) is applied before it is returned.
     */
    public static MessageRepository messageRepository() {
        MessageRepository repository = AppModule.INSTANCE.messageRepository();
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    /**
     * The holder class delays creating INSTANCE until getInstance is first called, and JVM class
     * initialization makes that happen once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        private static final AppModule_MessageRepositoryFactory INSTANCE = new AppModule_MessageRepositoryFactory();

        private InstanceHolder() {}

        public static AppModule_MessageRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
