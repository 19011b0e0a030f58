/*
 * Current-conditions record parsed by Gson, where @SerializedName binds each property to its JSON
 * key. @Keep stops code shrinking from removing or renaming the class, which would otherwise break
 * that mapping.
 */
package co.garrebex.weather_radar.model.forecast

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MeteoCurrentWeather(
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("is_day")
    val isDay: Int,
    @SerializedName("temperature")
    val temperature: Double,
    @SerializedName("time")
    val time: Long,
    @SerializedName("weathercode")
    val weathercode: Int,
    @SerializedName("winddirection")
    val winddirection: Int,
    @SerializedName("windspeed")
    val windspeed: Double
)
