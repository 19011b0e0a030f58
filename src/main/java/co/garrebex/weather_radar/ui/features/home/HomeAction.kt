package co.garrebex.weather_radar.ui.features.home

sealed class HomeAction {
    // Posted after the tab bar has switched page.
    data object BottomTab : HomeAction()
}
