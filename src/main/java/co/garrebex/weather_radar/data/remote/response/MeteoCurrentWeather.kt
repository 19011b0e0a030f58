/*
 * Current-weather reading whose fields Gson fills from the named JSON keys, such as is_day into
 * isDay.
 */
package co.garrebex.weather_radar.data.remote.response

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
