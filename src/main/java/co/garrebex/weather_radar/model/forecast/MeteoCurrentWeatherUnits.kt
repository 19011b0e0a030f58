/*
 * Gson-mapped companion to the current-weather record that uses the same JSON keys, but each holds
 * that field's unit label as a String. @Keep protects the class from being stripped or renamed by
 * shrinking.
 */
package co.garrebex.weather_radar.model.forecast

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MeteoCurrentWeatherUnits(
    @SerializedName("interval")
    val interval: String,
    @SerializedName("is_day")
    val isDay: String,
    @SerializedName("temperature")
    val temperature: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("weathercode")
    val weathercode: String,
    @SerializedName("winddirection")
    val winddirection: String,
    @SerializedName("windspeed")
    val windspeed: String
)
