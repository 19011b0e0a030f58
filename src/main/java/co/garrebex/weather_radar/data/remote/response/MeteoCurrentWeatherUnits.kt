package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class MeteoCurrentWeatherUnits(
    @b_2("interval")
    val interval: String,
    @b_2("is_day")
    val isDay: String,
    @b_2("temperature")
    val temperature: String,
    @b_2("time")
    val time: String,
    @b_2("weathercode")
    val weathercode: String,
    @b_2("winddirection")
    val winddirection: String,
    @b_2("windspeed")
    val windspeed: String
)
