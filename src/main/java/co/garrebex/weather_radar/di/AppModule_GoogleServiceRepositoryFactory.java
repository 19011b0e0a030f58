package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import co.garrebex.weather_radar.data.remote.api.GoogleMapApiService;
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository;

import q9.b_2;

public final class AppModule_GoogleServiceRepositoryFactory implements c_2 {
    private final a_2 contextProvider;
    private final a_2 googleApiServiceProvider;

    /**
     * The context provider comes first and the API service provider second; swapping them compiles
     * but makes the casts in get fail.
     */
    public AppModule_GoogleServiceRepositoryFactory(a_2 contextProvider, a_2 googleApiServiceProvider) {
        this.contextProvider = contextProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
    }

    @Override
    public GoogleServiceRepository get() {
        // Both providers are queried on each call, context first.
        return googleServiceRepository((Context) contextProvider.get(), (GoogleMapApiService) googleApiServiceProvider.get());
    }

    public static AppModule_GoogleServiceRepositoryFactory create(a_2 contextProvider, a_2 googleApiServiceProvider) {
        return new AppModule_GoogleServiceRepositoryFactory(contextProvider, googleApiServiceProvider);
    }

    /**
     * This returns the GoogleServiceRepository interface; AppModule picks the implementation.
     */
    public static GoogleServiceRepository googleServiceRepository(Context context, GoogleMapApiService googleMapApiService) {
        GoogleServiceRepository repository = AppModule.INSTANCE.googleServiceRepository(context, googleMapApiService);
        b_2.h(repository);
        return repository;
    }
}
