/*
 * Closed set of screen updates: a loading flag, or a new time string for either the current
 * location or the recent entry.
 */
package co.garrebex.weather_radar.ui.features.search

sealed class SearchEvent {
    data class Loading(val isLoading: Boolean) : SearchEvent()

    data class UpdateTimeCurrent(val timeCurrentLocation: String) : SearchEvent()

    data class UpdateTimeRecent(val timeRecent: String) : SearchEvent()
}
