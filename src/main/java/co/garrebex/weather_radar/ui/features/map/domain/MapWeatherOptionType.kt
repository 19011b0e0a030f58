/*
 * Weather options that detail, nameEvent and typeAds each map without an else branch.
 */
package co.garrebex.weather_radar.ui.features.map.domain

enum class MapWeatherOptionType {
    Storm,
    Lighting
}
