/*
 * Carries two hourly lists read from JSON: european_aqi as Int values and time as Long values.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class HourlyAQI(
    @SerializedName("european_aqi")
    val europeanAqi: List<Int>,
    @SerializedName("time")
    val time: List<Long>
)
