package co.garrebex.weather_radar.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** One reverse-geocoding result. */
@Keep
@Serializable
data class Result(
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent> = emptyList(),
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    @SerializedName("geometry")
    val geometry: Geometry? = null,
    @SerializedName("types")
    val types: List<String> = emptyList()
)
