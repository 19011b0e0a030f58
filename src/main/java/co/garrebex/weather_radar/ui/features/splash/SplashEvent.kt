package co.garrebex.weather_radar.ui.features.splash

sealed class SplashEvent {
    data class CompletedSplash(val isFirstOpen: Boolean) : SplashEvent()
    data class Failed(val isFirstOpen: Boolean) : SplashEvent()
}
