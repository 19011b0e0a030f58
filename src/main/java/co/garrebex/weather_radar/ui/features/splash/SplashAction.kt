package co.garrebex.weather_radar.ui.features.splash

import android.content.Context

sealed class SplashAction {
    data class InitSplash(val context: Context) : SplashAction()
}
