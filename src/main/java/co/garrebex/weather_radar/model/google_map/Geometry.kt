/*
 * Holds geometry read from JSON: a bounds box, a viewport, a LatLngDomain point and a
 * location_type string.
 */
package co.garrebex.weather_radar.model.google_map

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import co.garrebex.weather_radar.data.remote.response.Bounds
import co.garrebex.weather_radar.data.remote.response.Viewport
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Geometry(
    @SerializedName("bounds")
    val bounds: Bounds,
    @SerializedName("location")
    val location: LatLngDomain,
    @SerializedName("location_type")
    val locationType: String,
    @SerializedName("viewport")
    val viewport: Viewport
)
