/*
 * Gson maps the daily JSON block onto this class, turning each key into one list of values. The
 * lists are independent: nothing here ties them to a shared length or to the entries of time.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * sunrise, sunset and time are List<Long>, so Gson must be able to read each of their elements as
 * a number.
 */
@Keep
data class MeteoDaily(
    @SerializedName("precipitation_hours")
    val precipitationHours: List<Double>,
    @SerializedName("precipitation_probability_max")
    val precipitationProbabilityMax: List<Int>,
    @SerializedName("precipitation_sum")
    val precipitationSum: List<Double>,
    @SerializedName("sunrise")
    val sunrise: List<Long>,
    @SerializedName("sunset")
    val sunset: List<Long>,
    @SerializedName("temperature_2m_max")
    val temperature2mMax: List<Double>,
    @SerializedName("temperature_2m_min")
    val temperature2mMin: List<Double>,
    @SerializedName("time")
    val time: List<Long>,
    @SerializedName("uv_index_max")
    val uvIndexMax: List<Double>,
    @SerializedName("weathercode")
    val weathercode: List<Int>,
    @SerializedName("windspeed_10m_max")
    val windspeed10mMax: List<Double>
)
