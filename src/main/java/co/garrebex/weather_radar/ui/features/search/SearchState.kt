/*
 * Holds search state as one immutable value: autocomplete results, current, favourite and recent
 * locations, two flags, and two time strings.
 */
package co.garrebex.weather_radar.ui.features.search

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.model.forecast.AutocompleteResult
import co.garrebex.weather_radar.model.forecast.LocationSearchDomain

/**
 * Every property has a default, so SearchState() yields empty lists, default locations, false
 * flags and empty times; changed states come from the data class copy.
 */
data class SearchState(
    val listPlace: List<AutocompleteResult> = emptyList(),
    val currentLocation: LocationSearchDomain = LocationSearchDomain(),
    val listFavorite: List<LocationSearchDomain> = emptyList(),
    val weatherRecentLocation: LocationSearchDomain = LocationSearchDomain(),
    val loadWeatherSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val timeCurrentLocation: String = "",
    val timeRecentLocation: String = "",
) : BaseState()
