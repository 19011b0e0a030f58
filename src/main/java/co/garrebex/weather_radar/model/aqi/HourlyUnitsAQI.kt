package co.garrebex.weather_radar.model.aqi

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Same keys as HourlyAQI, but each holds one unit string, not a list.
 */
@Keep
data class HourlyUnitsAQI(
    @b_2("european_aqi") val europeanAqi: String,
    @b_2("time") val time: String
)
