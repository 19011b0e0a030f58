package co.garrebex.weather_radar.model.forecast

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class MeteoCurrentWeatherUnits(
    @JsonName("interval")
    val interval: String,
    @JsonName("is_day")
    val isDay: String,
    @JsonName("temperature")
    val temperature: String,
    @JsonName("time")
    val time: String,
    @JsonName("weathercode")
    val weathercode: String,
    @JsonName("winddirection")
    val winddirection: String,
    @JsonName("windspeed")
    val windspeed: String
)
