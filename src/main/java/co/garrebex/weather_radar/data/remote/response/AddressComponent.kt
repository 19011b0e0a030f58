package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Kept and serializable. types is a list, so one component can carry several type tags.
 */
@Keep
@Serializable
data class AddressComponent(
    @b_2("long_name") val longName: String,
    @b_2("short_name") val shortName: String,
    @b_2("types") val types: List<String>,
)
