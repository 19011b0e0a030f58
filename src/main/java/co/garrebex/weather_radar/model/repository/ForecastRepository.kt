package co.garrebex.weather_radar.model.repository

import android.content.Context
import co.garrebex.weather_radar.data.remote.response.AutocompleteResult
import co.garrebex.weather_radar.data.remote.response.MeteoWeatherResponse
import co.garrebex.weather_radar.model.entity.Daily
import co.garrebex.weather_radar.model.entity.Forecast
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow

interface ForecastRepository {
    fun dailyWeatherInfo(): StateFlow<List<Daily>>
    fun forecastWeatherInfo(): StateFlow<Forecast?>
    fun forecastAssistantInfo(): MeteoWeatherResponse?

    /** Fetches the forecast for [currentLocation]; true when it was fetched and built. */
    suspend fun fetchWeatherByLocation(currentLocation: LatLng): Boolean

    fun getLocationByPlaceId(context: Context, placeId: String, onResult: (LatLng?) -> Unit)

    suspend fun forecastSearchByLocation(location: LatLng, address: String? = null): LocationSearchDomain?

    suspend fun searchPlaceByQuery(
        context: Context,
        value: String,
        onResult: (List<AutocompleteResult>) -> Unit
    )

    suspend fun encryptedKeyByAccessToken(): String?
    suspend fun accessTokenByDeviceToken(): String?
    suspend fun putAlertConfig(location: LatLng, fcmPushToken: String): Boolean
}
