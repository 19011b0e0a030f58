/*
 * Holds the forecast screen's whole state as one immutable value, and every field has a default,
 * so ForecastState() gives the starting screen.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.model.entity.Forecast
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType

data class ForecastState(
	val enableOneHour: Boolean = false,
	val enableOneHourDetailDay: Boolean = false,
	val indexSellectHrByHr: Int = 0,
	val isShowHrByHr: Boolean = false,
	val rainProbabilityHrByBr: List<Hourly> = emptyList(),
	val titleHrByHr: String? = null,
	val forecast: Forecast? = null,
	val placeHolderSearch: String = "Search for city or airport",
	val foregroundImage: ForegroundWeatherType = ForegroundWeatherType.Default
): BaseState()
