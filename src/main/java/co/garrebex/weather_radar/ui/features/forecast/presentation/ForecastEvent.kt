/*
 * Sealed event type with no subtypes, so no event value can exist.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation

sealed class ForecastEvent {

}
