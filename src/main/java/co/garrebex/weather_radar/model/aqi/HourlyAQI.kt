package co.garrebex.weather_radar.model.aqi

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Nothing here checks that europeanAqi and time have equal lengths.
 */
@Keep
data class HourlyAQI(
    @b_2("european_aqi") val europeanAqi: List<Int>,
    @b_2("time") val time: List<String>
)
