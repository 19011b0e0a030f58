/*
 * Pairs a type string with a URL; isDefault is false unless set.
 */
package co.garrebex.weather_radar.ui.features.map.domain

data class URLConvertDomain(
    val type: String,
    val url: String,
    val isDefault: Boolean = false
)
