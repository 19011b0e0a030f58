/*
 * Groups bounds, a viewport, a LatLngDomain point and a location type string, each read from the
 * JSON key named above it.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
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
