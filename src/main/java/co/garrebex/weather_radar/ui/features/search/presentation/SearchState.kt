/*
 * Immutable search screen state holding autocomplete results plus an optional current location and
 * recent weather location; all fields default to empty or null.
 */
package co.garrebex.weather_radar.ui.features.search.presentation

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.data.remote.response.AutocompleteResult
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain

data class SearchState(
    val listResultSearch: List<AutocompleteResult> = emptyList(),
    val currentLocation: LocationSearchDomain? = null,
    val weatherRecentLocation: LocationSearchDomain? = null,
): BaseState()
