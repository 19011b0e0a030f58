/*
 * Intents the forecast screen dispatches: toggling hour or detail-day intervals, tapping or
 * scrolling the hour-by-hour strip, showing it, and switching the background by weather type.
 */
package co.garrebex.weather_radar.ui.features.forecast

import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType

sealed class ForecastAction {
    data object ChangeIntervalHour : ForecastAction()

    data object ChangeIntervalDetailDay : ForecastAction()

    data class SingleClickHourByHour(val index: Int) : ForecastAction()

    data class ScrollHourByHour(val offsetX: Float, val widthScreen: Int, val currentIndex: Int) :
        ForecastAction()

    data class ScrollHourByHourFinish(val offsetX: Float) : ForecastAction()

    data object ShowHourByHour : ForecastAction()

    data class ChangeBackground(val type: ForegroundWeatherType) : ForecastAction()
}
