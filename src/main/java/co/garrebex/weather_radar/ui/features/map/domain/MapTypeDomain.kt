/*
 * Holds the title strings and asset URIs that MapsType.detail returns for a map type.
 */
package co.garrebex.weather_radar.ui.features.map.domain

data class MapTypeDomain(
    val titleSellect: String,
    val backgroundIcon: String,
    val title: String,
    val description: String,
    val icon: String,
)
