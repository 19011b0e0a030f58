/*
 * Holds one decoded response made of a plus code, a list of Result entries and a status string,
 * each read from the JSON key named above it.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.garrebex.weather_radar.model.google_map.PlusCode
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from renaming or dropping the fields that Gson fills by reflection.
 */
@Keep
@Serializable
data class CountryResponseDomain(
    @SerializedName("plus_code")
    val plusCode: PlusCode,
    @SerializedName("results")
    val results: List<Result>,
    @SerializedName("status")
    val status: String
)
