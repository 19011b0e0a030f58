/*
 * Describes an area by its northeast and southwest corner points.
 */
package co.garrebex.weather_radar.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Kept from code shrinking; neither corner has a default, so both must be supplied.
 */
@Keep
@Serializable
data class Bounds(
    @SerializedName("northeast")
    val northeast: LatLngDomain,
    @SerializedName("southwest")
    val southwest: LatLngDomain
)
