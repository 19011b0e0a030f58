/*
 * One-off events to the forecast UI, carrying the chosen interval mode.
 */
package co.garrebex.weather_radar.ui.features.forecast

sealed class ForecastEvent {
    data class SellectIntervalDay(val isOneHourDetailDay: Boolean) : ForecastEvent()
}
