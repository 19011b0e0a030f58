package co.garrebex.weather_radar.ui.features.home.domain

/**
 * The pages of Home's tab bar: Map is the web map, Menu is the settings page.
 */
enum class TabType {
    Map,
    Forecast,
    Menu
}
