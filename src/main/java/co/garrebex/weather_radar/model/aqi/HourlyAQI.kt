/*
 * Hourly European AQI values and time strings, parsed by Gson from matching JSON keys.
 */
package co.garrebex.weather_radar.model.aqi

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class HourlyAQI(
    @SerializedName("european_aqi") val europeanAqi: List<Int>,
    @SerializedName("time") val time: List<String>
)
