package co.garrebex.weather_radar.ui.features.map.domain

/**
 * Pairs an icon string with a display name; both required.
 */
data class RemoveAdsDomain(
    val icon: String,
    val name: String,
)
