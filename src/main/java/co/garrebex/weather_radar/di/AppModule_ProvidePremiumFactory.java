package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import Zc.i0_2;

import co.garrebex.weather_radar.data.global.StorekitManager;

import q9.b_2;

public final class AppModule_ProvidePremiumFactory implements c_2 {
    private final a_2 storekitManagerProvider;

    public AppModule_ProvidePremiumFactory(a_2 storekitManagerProvider) {
        this.storekitManagerProvider = storekitManagerProvider;
    }

    /**
     * The provided type is i0_2, and the StorekitManager is read from its provider on every call.
     */
    @Override
    public i0_2 get() {
        return providePremium((StorekitManager) storekitManagerProvider.get());
    }

    public static AppModule_ProvidePremiumFactory create(a_2 storekitManagerProvider) {
        return new AppModule_ProvidePremiumFactory(storekitManagerProvider);
    }

    /**
     * AppModule derives the value from the StorekitManager, and b_2.h is applied before it is
     * returned.
     */
    public static i0_2 providePremium(StorekitManager storekitManager) {
        i0_2 premium = AppModule.INSTANCE.providePremium(storekitManager);
        b_2.h(premium);
        return premium;
    }
}
