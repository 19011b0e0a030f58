/*
 * Creates MessageRepositoryImp instances that need no dependencies. create() hands out one shared
 * factory from InstanceHolder, while get() still builds a new repository on every call.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

public final class MessageRepositoryImp_Factory implements Factory {
    @Override
    public MessageRepositoryImp get() {
        return newInstance();
    }

    public static MessageRepositoryImp_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static MessageRepositoryImp newInstance() {
        return new MessageRepositoryImp();
    }

    /**
     * Class initialization runs only on first access, so INSTANCE is built lazily and exactly
     * once.
     */
    public static final class InstanceHolder {
        private static final MessageRepositoryImp_Factory INSTANCE = new MessageRepositoryImp_Factory();

        private InstanceHolder() {}

        public static MessageRepositoryImp_Factory getInstance() {
            return INSTANCE;
        }
    }
}
