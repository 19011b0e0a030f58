/*
 * Lists every action the forecast screen can send: taps on the hour-by-hour header or an item,
 * switching between hourly and day-detail intervals, scroll progress and its end, and background
 * weather changes.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation

import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType

sealed class ForecastAction {
	data object HeaderClickHourByHour : ForecastAction()
	data class SingleClickHourByHour(val index: Int) : ForecastAction()
	data object ChangeIntervalHourly : ForecastAction()
	data object ChangeIntervalDetailDay : ForecastAction()
	data class ScrollHourByHour(
		val offsetX: Float,
		val currentIndex: Int
	) : ForecastAction()
	
	data class ScrollHourByHourFinish(
		val offsetX: Float
	) : ForecastAction()
	
	data class ChangeBackgroundWeather(
		val type: ForegroundWeatherType
	) : ForecastAction()
}
