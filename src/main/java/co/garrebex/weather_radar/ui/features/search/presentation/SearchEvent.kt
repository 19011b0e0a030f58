/*
 * Sealed base type for search events, declaring no members or nested subtypes.
 */
package co.garrebex.weather_radar.ui.features.search.presentation

sealed class SearchEvent{
}
