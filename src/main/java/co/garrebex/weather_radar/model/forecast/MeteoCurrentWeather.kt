package co.garrebex.weather_radar.model.forecast

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class MeteoCurrentWeather(
    @JsonName("interval")
    val interval: Int,
    @JsonName("is_day")
    val isDay: Int,
    @JsonName("temperature")
    val temperature: Double,
    @JsonName("time")
    val time: Long,
    @JsonName("weathercode")
    val weathercode: Int,
    @JsonName("winddirection")
    val winddirection: Int,
    @JsonName("windspeed")
    val windspeed: Double
)
