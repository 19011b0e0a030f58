/*
 * Unit labels for the hourly AQI and time fields, parsed by Gson.
 */
package co.garrebex.weather_radar.model.aqi

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class HourlyUnitsAQI(
    @SerializedName("european_aqi") val europeanAqi: String,
    @SerializedName("time") val time: String
)
