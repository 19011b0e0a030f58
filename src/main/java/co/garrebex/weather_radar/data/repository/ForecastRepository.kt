/*
 * Declares the forecast data contract: nullable getters for chat and forecast weather, a suspend
 * loader for the current or another location, place search and place-ID lookup through callbacks,
 * and recent-search retrieval.
 */
package co.garrebex.weather_radar.data.repository

import android.content.Context
import co.garrebex.weather_radar.model.forecast.AutocompleteResult
import co.garrebex.weather_radar.model.forecast.LocationSearchDomain
import co.garrebex.weather_radar.model.forecast.MeteoWeatherResponse
import com.google.android.gms.maps.model.LatLng
import weather.WeatherForecast

interface ForecastRepository {
    fun fetchWeatherAIChat(): MeteoWeatherResponse?
    fun fetchWeatherForecast(): WeatherForecast?
    suspend fun initWeatherFromLocation(isCurrent: Boolean = true)
    /**
     * Search and place lookup deliver results through callbacks rather than return values;
     * fetchRecentAndCurrentSearch accepts a null LatLng.
     */
    suspend fun searchPlaceByQuery(
        context: Context,
        value: String,
        onResult: (List<AutocompleteResult>) -> Unit
    )

    fun getLocationByPlaceId(
        context: Context,
        placeId: String,
        onResult: (LatLng) -> Unit
    )

    suspend fun fetchRecentAndCurrentSearch(latLng: LatLng?): LocationSearchDomain
}
