/*
 * Application class that, on creation, stores itself as a process-wide static instance, logs, and
 * initializes Firebase and the Maps SDK, requesting the latest map renderer.
 */
package co.garrebex.weather_radar.application

import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp

import dagger.hilt.android.HiltAndroidApp

import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

@HiltAndroidApp
class WeatherApplication : Hilt_WeatherApplication() {
    private val TAG = "WeatherApplication"
    lateinit var storekitStateFlow: StateFlow<*>

    override fun onCreate() {
        super.onCreate()
        app = this
        Timber.tag(TAG).d("onCreate")
        FirebaseApp.initializeApp(this)
        val preferredRenderer = MapsInitializer.Renderer.LATEST
        MapsInitializer.initialize(this, preferredRenderer) { }
    }

    companion object {
        private lateinit var app: WeatherApplication

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate sets app.
         */
        fun instance(): WeatherApplication {
            return app
        }
    }
}
