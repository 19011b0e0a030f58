/*
 * Holds one string for each of the european_aqi and time keys, the same keys HourlyAQI reads as
 * lists.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class HourlyUnitsAQI(
    @SerializedName("european_aqi")
    val europeanAqi: String,
    @SerializedName("time")
    val time: String
)
