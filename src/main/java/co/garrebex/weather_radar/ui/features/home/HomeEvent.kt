package co.garrebex.weather_radar.ui.features.home

sealed class HomeEvent {
    data class LoadedFirstOpen(val isFirstOpen: Boolean) : HomeEvent()
}
