/*
 * Holds one weather forecast payload for kotlinx.serialization; every field has a default, so
 * missing keys decode to empty text, null or empty lists.
 */
package co.garrebex.weather_radar.model.forecast

import kotlinx.serialization.Serializable

/**
 * Only currentWeather can be null, so callers must check it before use.
 */
@Serializable
data class WeatherForecastResponse(
    val hintSearch: String = "",
    val currentWeather: CurrentWeather? = null,
    val todayIndicator: List<TodayIndicator> = emptyList(),
    val listOneHourlyToday: List<HourlyWeather> = emptyList(),
    val listThreeHourlyToday: List<HourlyWeather> = emptyList(),
    val nextDayIndicator: List<NextDayWeather> = emptyList(),
)
