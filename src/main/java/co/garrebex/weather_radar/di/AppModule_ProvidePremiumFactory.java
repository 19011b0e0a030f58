package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import co.garrebex.weather_radar.data.global.StorekitManager;

import dagger.internal.Preconditions;

public final class AppModule_ProvidePremiumFactory implements Factory {
    private final Provider storekitManagerProvider;

    public AppModule_ProvidePremiumFactory(Provider storekitManagerProvider) {
        this.storekitManagerProvider = storekitManagerProvider;
    }

    /**
     * The provided type is StateFlow, and the StorekitManager is read from its provider on every call.
     */
    @Override
    public StateFlow get() {
        return providePremium((StorekitManager) storekitManagerProvider.get());
    }

    public static AppModule_ProvidePremiumFactory create(Provider storekitManagerProvider) {
        return new AppModule_ProvidePremiumFactory(storekitManagerProvider);
    }

    /**
     * AppModule derives the value from the StorekitManager, and a null check (Preconditions.checkNotNullFromProvides) is applied before it is
     * returned.
     */
    public static StateFlow providePremium(StorekitManager storekitManager) {
        StateFlow premium = AppModule.INSTANCE.providePremium(storekitManager);
        Preconditions.checkNotNullFromProvides(premium);
        return premium;
    }
}
