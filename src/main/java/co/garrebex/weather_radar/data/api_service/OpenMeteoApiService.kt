/*
 * Retrofit definition of the Open-Meteo forecast endpoint; callers pass coordinates and the
 * comma-separated hourly, daily and current variable lists.
 */
package co.garrebex.weather_radar.data.api_service

import co.garrebex.weather_radar.data.remote.response.MeteoWeatherResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface OpenMeteoApiService {
    /**
     * Unless a caller overrides them, requests ask for 12 days, Unix-time timestamps and a
     * timezone chosen from the coordinates, and temperatures come back in Fahrenheit.
     */
    @GET(ApiConstants.FORECAST_END_POINTS)
    suspend fun getForecastFromLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("hourly") hourly: String,
        @Query("daily") daily: String,
        @Query("current") current: String,
        @Query("current_weather") currentWeather: Boolean = true,
        @Query("timeformat") timeFormat: String = ApiConstants.TIME_FORMAT_QUERY,
        @Query("forecast_days") forecastDays: Int = 12,
        @Query("timezone") timeZone: String = ApiConstants.TIME_ZONE_QUERY,
        @Query("temperature_unit") tempUnit: String = ApiConstants.FAHRENHEIT_QUERY,
    ): MeteoWeatherResponse
}
