/*
 * Holds a display title and a list of Compose colors together.
 */
package co.garrebex.weather_radar.ui.features.map.domain

import androidx.compose.ui.graphics.Color

data class PrecipitationRadarDomain(
    val title: String,
    val listColor: List<Color>
)
