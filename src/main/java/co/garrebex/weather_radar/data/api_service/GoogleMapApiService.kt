/*
 * Retrofit call for Google reverse geocoding: it sends a "lat,lon" string and an API key and
 * returns the result as CountryResponseDomain.
 */
package co.garrebex.weather_radar.data.api_service

import co.garrebex.weather_radar.data.remote.response.CountryResponseDomain

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapApiService {
    @GET(ApiConstants.GEOCODE_END_POINT)
    suspend fun getCountryFromLatLon(
        @Query("latlng") latlon: String,
        @Query("key") apiKey: String
    ): CountryResponseDomain
}
