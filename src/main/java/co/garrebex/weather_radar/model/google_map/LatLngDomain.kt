/*
 * Holds a latitude and longitude pair, read from the JSON keys lat and lng.
 */
package co.garrebex.weather_radar.model.google_map

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LatLngDomain(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
