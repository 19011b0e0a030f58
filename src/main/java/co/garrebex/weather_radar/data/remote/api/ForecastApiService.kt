package co.garrebex.weather_radar.data.remote.api

import co.garrebex.weather_radar.data.api_service.ApiConstants
import co.garrebex.weather_radar.data.remote.dto.AlertConfigRequest
import co.garrebex.weather_radar.data.remote.dto.AlertConfigResponse
import co.garrebex.weather_radar.data.remote.dto.TokenProvider
import co.garrebex.weather_radar.data.remote.response.AQIResponse
import co.garrebex.weather_radar.data.remote.response.MeteoWeatherResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Forecast, air quality and the app's own backend, all under one base URL (set in AppModule).
 */
interface ForecastApiService {
    /**
     * Unless a caller overrides them, requests ask for Unix timestamps, the location's own time
     * zone and Fahrenheit temperatures. [currentWeather] is the list of `current` variables.
     */
    @GET("v1/forecast")
    suspend fun getForecastFromLocation(
        @Query("latitude") lat: Double,
        @Query("longitude") long: Double,
        @Query("hourly") hourly: String,
        @Query("daily") daily: String,
        @Query("current") currentWeather: String,
        @Query("forecast_days") forecastDays: Int = 12,
        @Query("current_weather") withCurrentWeather: Boolean = true,
        @Query("timeformat") timeFormat: String = ApiConstants.TIME_FORMAT_QUERY,
        @Query("timezone") timeZone: String = ApiConstants.TIME_ZONE_QUERY,
        @Query("temperature_unit") tempUnit: String = ApiConstants.FAHRENHEIT_QUERY,
    ): MeteoWeatherResponse

    @GET("v1/air-quality")
    suspend fun getAQI(
        @Query("latitude") lat: Double,
        @Query("longitude") long: Double,
        @Query("hourly") hourly: String = "european_aqi",
        @Query("timeformat") timeFormat: String = ApiConstants.TIME_FORMAT_QUERY,
        @Query("timezone") timeZone: String = ApiConstants.TIME_ZONE_QUERY,
    ): AQIResponse

    /** Answers a map with the entry "token". */
    @GET("api/token")
    suspend fun accessTokenByDeviceToken(@Header("Authorization") auth: String = "Bearer ${TokenProvider.token}"): Response<Map<String, String>>

    /** Answers a map with the entry "key". */
    @GET("api/key")
    suspend fun encryptedKeyByAccessToken(@Header("Authorization") auth: String = "Bearer ${TokenProvider.token}"): Response<Map<String, String>>

    @POST("api/alerts-config")
    suspend fun alertsConfig(@Body request: AlertConfigRequest): Response<AlertConfigResponse>
}
