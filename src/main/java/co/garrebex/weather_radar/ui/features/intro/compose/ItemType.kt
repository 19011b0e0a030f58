/*
 * Lists the four categories an ItemInfo can be tagged with.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

internal enum class ItemType {
    Daily,
    Major,
    Precipitation,
    Hurricane
}
