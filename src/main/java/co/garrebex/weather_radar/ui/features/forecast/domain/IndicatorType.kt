package co.garrebex.weather_radar.ui.features.forecast.domain

import co.garrebex.weather_radar.model.forecast.IndicatorWeatherType
import co.garrebex.weather_radar.model.forecast.icon as indicatorIcon

/**
 * The indicators of a forecast day, under the names of model.forecast.IndicatorWeatherType, with
 * their display name (nameLang) and icon.
 */
enum class IndicatorType(val nameLang: String) {
    Feels("Feels like"),
    Winds("Winds"),
    Humidity("Humidity"),
    Presure("Pressure"),
    UV("UV"),
    Visbility("Visibility"),
    AQI("AQI"),
    Sunset("Sunset"),
    Precipitation("Precipitation"),
    Sunrise("Sunrise");

    val icon: String get() = IndicatorWeatherType.valueOf(name).indicatorIcon()
}
