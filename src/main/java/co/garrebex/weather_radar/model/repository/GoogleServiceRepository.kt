package co.garrebex.weather_radar.model.repository

import com.google.android.gms.maps.model.LatLng

interface GoogleServiceRepository {
    fun getCurrentUser(onDone: (LatLng?) -> Unit)
    suspend fun getAddressCountryFromLatLon(latLng: LatLng?): String?
}
