/*
 * Drives the search screen's state: at creation it loads weather for the stored current location,
 * refetching whenever that location changes, and for the last recent search. It then handles query
 * typing, taps on search results and taps on weather cards as actions. Each update goes through
 * setState with a copy of viewState.value, so the other fields are kept. A chosen place is written
 * to local storage and read back before its weather is fetched, so the shown recent weather
 * matches what is stored.
 */
package co.garrebex.weather_radar.ui.features.search

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.repository.ForecastRepository
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.util.AppUtil
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchViewModel(
    private val localStorage: LocalStorage,
    private val forecastRepository: ForecastRepository
) :
    BaseViewModel<SearchState, SearchEvent, SearchAction>() {

    private val TAG = "SearchViewModel"

    init {
        viewModelScope.launch {
            val currentLocation = localStorage.getCurrentLocation()
            // collectLatest cancels a fetch still running when a new location arrives, so an older
            // result cannot overwrite a newer one; a null fetch result leaves the state as it was.
            currentLocation.collectLatest { latLng ->
                forecastRepository.fetchRecentAndCurrentSearch(latLng)?.let { placesCurrent ->
                    setState(viewState.value.copy(currentLocation = placesCurrent))
                }
            }
        }
        viewModelScope.launch {
            // first() reads the stored recent search only once at startup, and nothing is shown if
            // none is stored; later changes come from the click handlers, which set the state
            // themselves.
            localStorage.getRecentSearch().first()?.let { latLngSearch ->
                forecastRepository.fetchRecentAndCurrentSearch(latLngSearch)
                    ?.let { placesRecent ->
                        setState(viewState.value.copy(weatherRecentLocation = placesRecent))
                    }
            }
        }
    }

    /**
     * Runs until its coroutine is cancelled, posting the current hour and minute in the given zone
     * every 15 seconds; ZoneId.of throws if timeZone is not a valid zone id.
     */
    private suspend fun counterTimeRecent(timeZone: String) {
        while (true) {
            val currentTime = LocalDateTime.now(ZoneId.of(timeZone))
            val sTimeCurrent = AppUtil.parseTimeSearch(currentTime.hour, currentTime.minute)
            logI(TAG, sTimeCurrent)
            postEvent(SearchEvent.UpdateTimeRecent(sTimeCurrent))
            delay(15000)
        }
    }

    /**
     * Same loop as the recent-location counter, but it uses the device's default time zone.
     */
    private suspend fun counterTimeCurrent() {
        while (true) {
            val currentTime = LocalDateTime.now()
            val sTimeCurrent = AppUtil.parseTimeSearch(currentTime.hour, currentTime.minute)
            logI(TAG, sTimeCurrent)
            postEvent(SearchEvent.UpdateTimeCurrent(sTimeCurrent))
            delay(15000)
        }
    }

    override fun initState() =
        SearchState()

    /**
     * Each event replaces exactly one field of the state.
     */
    override fun onEventTriggered(event: SearchEvent) {
        when (event) {
            is SearchEvent.Loading -> {
                setState(viewState.value.copy(isLoading = event.isLoading))
            }
            is SearchEvent.UpdateTimeRecent -> {
                setState(viewState.value.copy(timeRecentLocation = event.timeRecent))
            }
            is SearchEvent.UpdateTimeCurrent -> {
                setState(viewState.value.copy(timeCurrentLocation = event.timeCurrentLocation))
            }
        }
    }

    override fun processAction(action: SearchAction) {
        when (action) {
            is SearchAction.Search -> viewModelScope.launch {
                // An empty query clears the result list instead of calling the repository.
                if (action.value.isNotEmpty()) {
                    forecastRepository.searchPlaceByQuery(
                        placesClient = action.context,
                        queryText = action.value
                    ) { listUrlImage ->
                        setState(viewState.value.copy(listPlace = listUrlImage))
                    }
                } else {
                    setState(viewState.value.copy(listPlace = listOf()))
                }
            }
            is SearchAction.ResetState -> {
                setState(viewState.value.copy(isResetState = true))
            }
            is SearchAction.ResultItemSearchClick -> {
                viewModelScope.launch {
                    // The loading bar stays on until the search attempt finishes or the lookup fails.
                    setState(viewState.value.copy(isLoading = true))
                    // The result arrives in a callback, where null means no location was found for
                    // this place id.
                    forecastRepository.getLocationByPlaceId(
                        placesClient = action.context,
                        placeId = action.placeId
                    ) {
                        logI(TAG, it.toString())
                        if (it != null) {
                            // A new coroutine is launched in viewModelScope to run the storage
                            // write, the read-back and the fetch.
                            viewModelScope.launch {
                                localStorage.updateRecentSearch(it)
                                // The value is read back after the write rather than using it
                                // directly, so the fetch uses whatever storage now holds.
                                val latLngSearch = localStorage.getRecentSearch().first()
                                if (latLngSearch != null) {
                                    val response =
                                        forecastRepository.fetchRecentAndCurrentSearch(
                                            latLngSearch
                                        )
                                    // This call runs even when the fetch response is null.
                                    forecastRepository.initWeatherFromLocation(isCurrentLocation = false)
                                    response?.let { placesSearch ->
                                        setState(
                                            viewState.value.copy(
                                                weatherRecentLocation = placesSearch,
                                                isResetState = true,
                                                isLoading = false
                                            )
                                        )
                                    }
                                }
                                // Loading is turned off here as well, so the bar also stops when
                                // the read-back is null or the fetch returns nothing.
                                setState(viewState.value.copy(isLoading = false))
                            }
                        } else {
                            setState(viewState.value.copy(isLoading = false))
                            showToast(action.context, "Can't get weather for this location.")
                        }
                    }
                }
            }
            is SearchAction.ItemWeatherClick -> {
                // A card with no coordinates is ignored, and the state is left unchanged.
                if (action.latLng != null) {
                    viewModelScope.launch {
                        localStorage.updateRecentSearch(action.latLng)
                        localStorage.getRecentSearch().first()?.let {
                            val response =
                                forecastRepository.fetchRecentAndCurrentSearch(it)
                            // Like the result-click path, but this path never touches isLoading or
                            // isResetState.
                            forecastRepository.initWeatherFromLocation(isCurrentLocation = false)
                            response?.let { placesSearch ->
                                setState(
                                    viewState.value.copy(weatherRecentLocation = placesSearch)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
