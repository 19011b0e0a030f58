/*
 * Pairs a display name with the ItemType category it belongs to.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

internal data class ItemInfo(
    val name: String,
    val type: ItemType
)
