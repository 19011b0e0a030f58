/*
 * Lists the ten indicator kinds that the extension functions in this package map to text keys and
 * icons.
 */
package co.garrebex.weather_radar.model.forecast

enum class IndicatorWeatherType {
    Feels, Winds, Humidity, Presure, UV, Visbility, AQI, Sunset, Precipitation, Sunrise
}
