/*
 * Supplies GoogleServiceRepository to Dagger from a Context provider and a GoogleMapApiService
 * provider. get() reads both, then googleServiceRepository hands construction to
 * AppModule.INSTANCE and checks that the result is not null before returning it. create() only
 * stores the providers, and no instance is kept between calls.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository;

import dagger.internal.Preconditions;

public final class AppModule_GoogleServiceRepositoryFactory implements Factory {
    private final Provider contextProvider;
    private final Provider googleApiServiceProvider;

    public AppModule_GoogleServiceRepositoryFactory(Provider contextProvider, Provider googleApiServiceProvider) {
        this.contextProvider = contextProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
    }

    @Override
    public GoogleServiceRepository get() {
        // Java evaluates arguments left to right, so the Context is fetched before the API
        // service; a wrong type from either provider throws ClassCastException.
        return googleServiceRepository((Context) contextProvider.get(), (GoogleMapApiService) googleApiServiceProvider.get());
    }

    public static AppModule_GoogleServiceRepositoryFactory create(Provider contextProvider, Provider googleApiServiceProvider) {
        return new AppModule_GoogleServiceRepositoryFactory(contextProvider, googleApiServiceProvider);
    }

    public static GoogleServiceRepository googleServiceRepository(Context context, GoogleMapApiService googleMapApiService) {
        GoogleServiceRepository repository = AppModule.INSTANCE.googleServiceRepository(context, googleMapApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
