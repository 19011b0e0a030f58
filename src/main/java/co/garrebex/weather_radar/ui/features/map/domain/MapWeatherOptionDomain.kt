/*
 * Holds what MapWeatherOptionType.detail returns: icon URI, title, Compose background color.
 */
package co.garrebex.weather_radar.ui.features.map.domain

import androidx.compose.ui.graphics.Color

data class MapWeatherOptionDomain(
    val icon: String,
    val title: String,
    val backgroundColor: Color,
)
