/*
 * Holds the current conditions for display as preformatted strings plus a WeatherCodeType; the
 * class has no behaviour beyond data-class equality and copying.
 */
package co.garrebex.weather_radar.model.entity

import co.garrebex.weather_radar.ui.features.forecast.domain.WeatherCodeType

data class Currently(
    val temperature: String,
    val temMax: String,
    val temMin: String,
    val iconWeather: String,
    val backgroundWeather: String,
    val overlayWeather: String,
    val weatherCode: WeatherCodeType,
    val description: String
)
