/*
 * Gson target for the daily units block: it has the same JSON keys as MeteoDaily, but each holds
 * one String label instead of a list of values.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MeteoDailyUnits(
    @SerializedName("precipitation_hours")
    val precipitationHours: String,
    @SerializedName("precipitation_probability_max")
    val precipitationProbabilityMax: String,
    @SerializedName("precipitation_sum")
    val precipitationSum: String,
    @SerializedName("sunrise")
    val sunrise: String,
    @SerializedName("sunset")
    val sunset: String,
    @SerializedName("temperature_2m_max")
    val temperature2mMax: String,
    @SerializedName("temperature_2m_min")
    val temperature2mMin: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("uv_index_max")
    val uvIndexMax: String,
    @SerializedName("weathercode")
    val weathercode: String,
    @SerializedName("windspeed_10m_max")
    val windspeed10mMax: String
)
