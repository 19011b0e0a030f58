package co.garrebex.weather_radar.ui.features.map.domain

/**
 * Pairs an icon string with the name of its title string; both required.
 */
data class RemoveAdsDomain(
    val icon: String,
    val title: String,
)
