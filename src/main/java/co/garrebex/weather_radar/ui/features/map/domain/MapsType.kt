/*
 * Map layer kinds; detail and nameEvent give each one its display data and event string.
 */
package co.garrebex.weather_radar.ui.features.map.domain

enum class MapsType {
    Radar,
    AdvancedPrecipitation,
    BasicPrecipation,
    Temperature,
    Cloud,
    Wind,
    Fire
}
