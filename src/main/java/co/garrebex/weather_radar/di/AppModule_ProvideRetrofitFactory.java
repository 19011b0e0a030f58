package co.garrebex.weather_radar.di;

import Gb.c_2;

import q9.b_2;

import td.Q_2;

public final class AppModule_ProvideRetrofitFactory implements c_2 {
    @Override
    public Q_2 get() {
        return provideRetrofit();
    }

    /**
     * There are no dependencies, so one factory instance from InstanceHolder is shared.
     */
    public static AppModule_ProvideRetrofitFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call asks AppModule for a Q_2 again, and b_2.h is applied before it is returned.
     */
    public static Q_2 provideRetrofit() {
        Q_2 retrofit = AppModule.INSTANCE.provideRetrofit();
        b_2.h(retrofit);
        return retrofit;
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideRetrofitFactory INSTANCE = new AppModule_ProvideRetrofitFactory();

        private InstanceHolder() {}

        public static AppModule_ProvideRetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
