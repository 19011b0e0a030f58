/*
 * Creates GoogleServiceRepositoryImp instances for Dagger from two providers, one for the Context
 * and one for the GoogleMapApiService. get() reads both and passes them to newInstance, which
 * constructs a new repository each time, while create() only stores the providers.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import android.content.Context;

import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;

public final class GoogleServiceRepositoryImp_Factory implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider googleApiServiceProvider;

    public GoogleServiceRepositoryImp_Factory(javax.inject.Provider contextProvider, javax.inject.Provider googleApiServiceProvider) {
        this.contextProvider = contextProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
    }

    @Override
    public GoogleServiceRepositoryImp get() {
        // The Context provider is read before the API service provider, and either cast throws
        // ClassCastException if its provider returns another type.
        return newInstance((Context) contextProvider.get(), (GoogleMapApiService) googleApiServiceProvider.get());
    }

    public static GoogleServiceRepositoryImp_Factory create(javax.inject.Provider contextProvider, javax.inject.Provider googleApiServiceProvider) {
        return new GoogleServiceRepositoryImp_Factory(contextProvider, googleApiServiceProvider);
    }

    public static GoogleServiceRepositoryImp newInstance(Context context, GoogleMapApiService googleMapApiService) {
        return new GoogleServiceRepositoryImp(context, googleMapApiService);
    }
}
