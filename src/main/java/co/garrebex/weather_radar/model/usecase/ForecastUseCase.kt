package co.garrebex.weather_radar.model.usecase

import android.content.Context
import co.garrebex.weather_radar.data.remote.response.AutocompleteResult
import co.garrebex.weather_radar.data.remote.response.MeteoWeatherResponse
import co.garrebex.weather_radar.model.entity.Daily
import co.garrebex.weather_radar.model.entity.Forecast
import co.garrebex.weather_radar.model.repository.ForecastRepository
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow

class ForecastUseCase(
    private val forecastRepository: ForecastRepository,
    private val googleServiceRepository: GoogleServiceRepository
) {
    fun dailyWeatherInfo(): StateFlow<List<Daily>> = forecastRepository.dailyWeatherInfo()

    fun forecastWeatherInfo(): StateFlow<Forecast?> = forecastRepository.forecastWeatherInfo()

    fun forecastAssistantInfo(): MeteoWeatherResponse? = forecastRepository.forecastAssistantInfo()

    suspend fun fetchWeatherByLocation(currentLocation: LatLng): Boolean =
        forecastRepository.fetchWeatherByLocation(currentLocation)

    fun getLocationByPlaceId(context: Context, placeId: String, onResult: (LatLng?) -> Unit) =
        forecastRepository.getLocationByPlaceId(context, placeId, onResult)

    suspend fun forecastSearchByLocation(location: LatLng, address: String? = null): LocationSearchDomain? =
        forecastRepository.forecastSearchByLocation(location, address)

    suspend fun searchPlaceByQuery(
        context: Context,
        value: String,
        onResult: (List<AutocompleteResult>) -> Unit
    ) = forecastRepository.searchPlaceByQuery(context, value, onResult)

    suspend fun encryptedKeyByAccessToken(): String? = forecastRepository.encryptedKeyByAccessToken()

    suspend fun accessTokenByDeviceToken(): String? = forecastRepository.accessTokenByDeviceToken()

    suspend fun putAlertConfig(location: LatLng, fcmPushToken: String): Boolean =
        forecastRepository.putAlertConfig(location, fcmPushToken)

    fun getCurrentUser(onDone: (LatLng?) -> Unit) = googleServiceRepository.getCurrentUser(onDone)

    suspend fun getAddressCountryFromLatLon(latLng: LatLng?): String? =
        googleServiceRepository.getAddressCountryFromLatLon(latLng)
}
