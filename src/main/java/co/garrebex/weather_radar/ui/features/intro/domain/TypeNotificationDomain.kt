/*
 * Holds one notification type: an icon string and an Int title.
 */
package co.garrebex.weather_radar.ui.features.intro.domain

data class TypeNotificationDomain(
    val icon: String,
    val title: Int,
)
