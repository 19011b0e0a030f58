/*
 * Builds the app's dependencies by hand: each function constructs one object from the objects
 * passed in, so callers create them in dependency order, for example LocalStorage before
 * StorekitManager and AppInitializer. Both network services start from the Retrofit.Builder
 * returned by provideRetrofit, whose OkHttp client runs LoggingInterceptor and whose Gson
 * converter parses responses. forecastApi and googleApi each set their own base URL on that
 * builder just before building. provideBoxStore opens the ObjectBox database, wiping and
 * recreating it when the schema does not match, and a non-null store from it feeds
 * messageDBRepository.
 */
package co.garrebex.weather_radar.di

import android.content.Context
import co.garrebex.mlstorekit.MLStoreKit
import co.garrebex.mlstorekit.playstore.MLStoreKitImpl
import co.garrebex.weather_radar.data.global.AdsManager
import co.garrebex.weather_radar.data.global.AdsManagerImp
import co.garrebex.weather_radar.data.global.AppInitializer
import co.garrebex.weather_radar.data.global.StorekitManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote.api.ForecastApiService
import co.garrebex.weather_radar.data.remote.api.GoogleMapApiService
import co.garrebex.weather_radar.data.remote.api.LoggingInterceptor
import co.garrebex.weather_radar.data.repository.ForecastRepositoryImp
import co.garrebex.weather_radar.data.repository.GoogleServiceRepositoryImp
import co.garrebex.weather_radar.data.repository.MessageDBRepositoryImp
import co.garrebex.weather_radar.data.repository.MessageRepositoryImp
import co.garrebex.weather_radar.model.repository.ForecastRepository
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository
import co.garrebex.weather_radar.model.repository.MessageDBRepository
import co.garrebex.weather_radar.model.repository.MessageRepository
import co.garrebex.weather_radar.ui.features.chat_ai.model.MyObjectBox
import com.google.gson.Gson
import io.objectbox.BoxStore
import io.objectbox.exception.DbSchemaException
import java.util.Objects
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppModule {

    fun provideLocalStorage(context: Context): LocalStorage {
        return LocalStorage(context)
    }

    fun provideStoreKit(context: Context): MLStoreKit {
        return MLStoreKitImpl(context)
    }

    fun provideStorekitManager(context: Context, localStorage: LocalStorage, mlStoreKit: MLStoreKit): StorekitManager {
        return StorekitManager(context, localStorage, mlStoreKit)
    }

    /**
     * Returns the builder rather than a built Retrofit so each API function can add its own base
     * URL; the client and converter set here carry into every instance built from it.
     */
    fun provideRetrofit(): Retrofit.Builder {
        val client = OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .build()

        val retrofitBuilder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.client(client)
        retrofitBuilder.addConverterFactory(
            GsonConverterFactory.create(
                Gson()
            )
        )
        return retrofitBuilder
    }

    fun forecastApi(retrofitBuilder: Retrofit.Builder): ForecastApiService {
        // Uses the system property when it is set, otherwise the default URL. Retrofit's build()
        // captures the builder's settings at that moment, so setting the URL right before building
        // keeps this service on its own host even if googleApi later changes the same builder.
        retrofitBuilder.baseUrl(System.getProperty("weather.api.url", "https://forecast-api.example/"))
        return retrofitBuilder
            .build()
            .create(ForecastApiService::class.java)
    }

    fun forecastRepository(forecastApiService: ForecastApiService): ForecastRepository {
        return ForecastRepositoryImp(forecastApiService)
    }

    fun googleApi(retrofitBuilder: Retrofit.Builder): GoogleMapApiService {
        // Follows the same pattern as forecastApi: this overwrites any base URL set earlier on a
        // shared builder, and services already built from it keep the URL they were built with.
        retrofitBuilder.baseUrl(System.getProperty("weather.maps.api.url", "https://maps.googleapis.com/maps/api/"))
        return retrofitBuilder
            .build()
            .create(GoogleMapApiService::class.java)
    }

    fun googleServiceRepository(
        context: Context,
        googleApiService: GoogleMapApiService
    ): GoogleServiceRepository {
        return GoogleServiceRepositoryImp(context, googleApiService)
    }

    fun messageRepository(): MessageRepository {
        return MessageRepositoryImp()
    }

    /**
     * Returns the StorekitManager's flow with a star-projected type, so consumers read its values
     * as Any? and must cast them.
     */
    fun providePremium(storekitManager: StorekitManager): StateFlow<*> {
        return storekitManager.storekitStateFlow
    }

    fun provideAppInitializer(
        context: Context,
        localStorage: LocalStorage,
        storekitManager: StorekitManager,
        adsManager: AdsManager
    ): AppInitializer {
        return AppInitializer(context, localStorage, storekitManager, adsManager)
    }

    fun adsManager(localStorage: LocalStorage): AdsManager {
        return AdsManagerImp(localStorage)
    }

    /**
     * Only DbSchemaException triggers recovery; any other exception from the first build, and any
     * exception from the retry build, propagates to the caller.
     */
    fun provideBoxStore(context: Context): BoxStore? {
        var boxStore: BoxStore? = null
        try {
            val builder = MyObjectBox.builder()
            // The first build and the retry use identical settings, so a recreated store is
            // configured the same way as one opened on the first try; passing the application
            // context avoids holding on to an Activity.
            builder.queryAttempts(3)
            builder.noReaderThreadLocals()
            builder.androidContext(context.applicationContext)
            boxStore = builder.build()
        } catch (error: DbSchemaException) {
            error.printStackTrace()
        }

        if (boxStore == null) {
            // Opening failed: delete the database files and build a new store
            // Files are not removed under a store that is still open; this throws instead of
            // retrying.
            BoxStore.deleteAllFiles(context, null)
            // Builds on freshly deleted files, so the recreated database starts empty and any
            // previously stored messages are gone.
            val retryBuilder = MyObjectBox.builder()
            retryBuilder.queryAttempts(3)
            retryBuilder.noReaderThreadLocals()
            retryBuilder.androidContext(context.applicationContext)
            boxStore = retryBuilder.build()
        }
        return boxStore
    }

    /**
     * Requires a non-null store, so a caller holding provideBoxStore's nullable result must unwrap
     * it first.
     */
    fun messageDBRepository(boxStore: BoxStore): MessageDBRepository {
        return MessageDBRepositoryImp(boxStore)
    }

}
