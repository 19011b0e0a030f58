package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Each key maps to its own list. Equal lengths are not enforced here, so check bounds when reading
 * one index across several lists.
 */
@Keep
data class MeteoDaily(
    @b_2("precipitation_hours")
    val precipitationHours: List<Double>,
    @b_2("precipitation_probability_max")
    val precipitationProbabilityMax: List<Int>,
    @b_2("precipitation_sum")
    val precipitationSum: List<Double>,
    @b_2("sunrise")
    val sunrise: List<Long>,
    @b_2("sunset")
    val sunset: List<Long>,
    @b_2("temperature_2m_max")
    val temperature2mMax: List<Double>,
    @b_2("temperature_2m_min")
    val temperature2mMin: List<Double>,
    @b_2("time")
    val time: List<Long>,
    @b_2("uv_index_max")
    val uvIndexMax: List<Double>,
    @b_2("weathercode")
    val weathercode: List<Int>,
    @b_2("windspeed_10m_max")
    val windspeed10mMax: List<Double>
)
