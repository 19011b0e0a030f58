package co.garrebex.weather_radar.application

import android.app.Application

import com.google.android.gms.maps.MapsInitializer

import app.core.TaggedDispatcher

import dagger.hilt.android.HiltAndroidApp

import kotlinx.coroutines.flow.StateFlow

import logging.AppLog

import startup.AppContextInitializer

@HiltAndroidApp
class WeatherApplication : Application() {
    private val TAG = "WeatherApplication"
    lateinit var storekitStateFlow: StateFlow<*>

    override fun onCreate() {
        super.onCreate()
        // Set before any other startup step. instance() throws
        // UninitializedPropertyAccessException until this line has run.
        app = this
        AppLog.tag(TAG)
        TaggedDispatcher.initialize()
        AppContextInitializer.initialize(this)
        val preferredRenderer = MapsInitializer.Renderer.LATEST
        // The empty callback ignores which renderer Maps actually granted.
        MapsInitializer.initialize(this, preferredRenderer) { }
    }

    companion object {
        private lateinit var app: WeatherApplication

        fun instance(): WeatherApplication {
            return app
        }
    }
}
