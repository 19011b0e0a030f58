/*
 * Backs a location search screen with forecasts. On creation it loads forecasts for the stored
 * current location and the stored recent search into state. Actions then do one of two things:
 * they refresh search results as the query text changes, or, when a place id or map point is
 * chosen, they store it as the recent search, forecast it and report success through the action's
 * onDone callback. Both selection paths write the coordinate to LocalStorage and then read the
 * recent search back before forecasting it.
 */
package co.garrebex.weather_radar.ui.features.search.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain
import com.google.android.gms.maps.model.LatLng
import java.util.Objects
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel(
    private val localStorage: LocalStorage,
    private val forecastUseCase: ForecastUseCase
): BaseViewModel<SearchState, SearchEvent, SearchAction>() {

    private val TAG = "SearchViewModel"

    /**
     * Counts query changes so late callbacks can be ignored: if "Pa" gets generation 1 and "Par"
     * gets 2, a reply for "Pa" that arrives last compares 1 to 2 and is dropped.
     */
    private var searchGeneration = 0

    init {
        viewModelScope.launch {
            showLoading()
            // Both forecasts are loaded one after the other and written in a single state update,
            // so the screen never shows just one of them.
            val currentLocation = weatherCurrentLocation()
            val recentLocation = weatherRecentLocation()
            setState(
                viewState.value.copy(
                    currentLocation = currentLocation,
                    weatherRecentLocation = recentLocation
                )
            )
            hideLoading()
        }
    }

    override fun onEventTriggered(event: SearchEvent) {

    }

    /**
     * The screen starts from a default SearchState, and init fills it in later.
     */
    override fun initState(): SearchState = SearchState()
    override fun processAction(action: SearchAction) {
        when(action) {
            is SearchAction.ChangeValueSearch -> {
                viewModelScope.launch {
                    onChangeSearch(action.value, action.context)
                }
            }
            is SearchAction.ItemSearchSelected -> {
                sellectPlaceSearch(context = action.context, placeId = action.placeId, onDone = action.onDone)
            }
            is SearchAction.LocationSellected -> {
                // A null coordinate is ignored, and onDone is not called for it.
                action.latLng?.let {
                    viewModelScope.launch {
                        locationSellected(it, action.onDone)
                    }
                }
            }
        }
    }

    private suspend fun locationSellected(latLng: LatLng, onDone: (Boolean) -> Unit) {
        showLoading()
        localStorage.updateRecentSearch(latLng)
        // The forecast uses the value read back from storage, not the latLng argument.
        val recentSearch = localStorage.getRecentSearch().first()
        // Without a stored recent search nothing else is done
        recentSearch?.let { storedLatLng ->
            val forecast = forecastUseCase.forecastSearchByLocation(storedLatLng, forecastUseCase.getAddressCountryFromLatLon(storedLatLng))
            // Any result of this call is not used here; it finishes before loading is hidden.
            forecastUseCase.fetchWeatherByLocation(storedLatLng)
            hideLoading()
            if (forecast != null) {
                // Only weatherRecentLocation changes here; existing search results are kept, unlike the
                // place-id path, which clears them.
                setState(viewState.value.copy(weatherRecentLocation = forecast))
                onDone.invoke(true)
            } else {
                onDone.invoke(false)
            }
        }
    }

    private suspend fun onChangeSearch(value: String, context: Context) {
        // The counter goes up before the empty check, so clearing the field also cancels pending
        // query replies and the list stays empty.
        val generation = ++searchGeneration
        if (value.isNotEmpty()) {
            forecastUseCase.searchPlaceByQuery(context, value) { listResult ->
                if (generation == searchGeneration) {
                    setState(viewState.value.copy(listResultSearch = listResult))
                }
            }
        } else {
            setState(viewState.value.copy(listResultSearch = listOf()))
        }
    }

    private fun sellectPlaceSearch(context: Context, placeId: String, onDone: (Boolean) -> Unit) {
        showLoading()
        // The place lookup reports through a callback, so the storage reads and the forecast work
        // are launched in viewModelScope.
        forecastUseCase.getLocationByPlaceId(context, placeId) { latLng ->
            Timber.tag(TAG).v(Objects.toString(latLng))
            if(latLng != null) {
                viewModelScope.launch {
                    localStorage.updateRecentSearch(latLng)
                    val recentSearch = localStorage.getRecentSearch().first()
                    recentSearch?.let { storedLatLng ->
                        val forecast = forecastUseCase.forecastSearchByLocation(storedLatLng, forecastUseCase.getAddressCountryFromLatLon(storedLatLng))
                        forecastUseCase.fetchWeatherByLocation(storedLatLng)
                        if(forecast != null) {
                            // Choosing a place clears the result list and sets the new
                            // recent-location forecast in one update.
                            setState(viewState.value.copy(listResultSearch = listOf(), weatherRecentLocation = forecast))
                            hideLoading()
                            onDone.invoke(true)
                        } else {
                            hideLoading()
                            onDone.invoke(false)
                        }
                    }
                }
            } else  {
                // If the place id gives no coordinate, the loading indicator is cleared and
                // failure is reported.
                hideLoading()
                onDone.invoke(false)
            }
        }
    }

    /**
     * Returns whatever forecastSearchByLocation gives for the first stored current location, which
     * may be null.
     */
    private suspend fun weatherCurrentLocation(): LocationSearchDomain? {
        val latLng = localStorage.getCurrentLocation().first()
        return forecastUseCase.forecastSearchByLocation(latLng, forecastUseCase.getAddressCountryFromLatLon(latLng))
    }

    /**
     * Returns null without any forecast call when no recent search is stored.
     */
    private suspend fun weatherRecentLocation(): LocationSearchDomain? {
        return localStorage.getRecentSearch().first()?.let { latLng ->
            forecastUseCase.forecastSearchByLocation(latLng, forecastUseCase.getAddressCountryFromLatLon(latLng))
        }
    }
}
