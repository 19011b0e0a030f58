/*
 * Immutable forecast screen state: the loaded response, hour-by-hour flags and details, and the
 * foreground weather type.
 */
package co.garrebex.weather_radar.ui.features.forecast

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.model.forecast.HourByHourDomain
import co.garrebex.weather_radar.model.forecast.WeatherForecastResponse
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType

/**
 * Every field has a default, so ForecastState() with no arguments is the empty starting state.
 */
data class ForecastState(
    val weatherData: WeatherForecastResponse? = null,
    val isOneHour: Boolean = false,
    val isOneHourDetailDay: Boolean = false,
    val hourByHourInfo: HourByHourDomain? = null,
    val foregroundWeatherType: ForegroundWeatherType? = null
) : BaseState()
