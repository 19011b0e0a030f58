package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class MeteoDailyUnits(
    @b_2("precipitation_hours")
    val precipitationHours: String,
    @b_2("precipitation_probability_max")
    val precipitationProbabilityMax: String,
    @b_2("precipitation_sum")
    val precipitationSum: String,
    @b_2("sunrise")
    val sunrise: String,
    @b_2("sunset")
    val sunset: String,
    @b_2("temperature_2m_max")
    val temperature2mMax: String,
    @b_2("temperature_2m_min")
    val temperature2mMin: String,
    @b_2("time")
    val time: String,
    @b_2("uv_index_max")
    val uvIndexMax: String,
    @b_2("weathercode")
    val weathercode: String,
    @b_2("windspeed_10m_max")
    val windspeed10mMax: String
)
