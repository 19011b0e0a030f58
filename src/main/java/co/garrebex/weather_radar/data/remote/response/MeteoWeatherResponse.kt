package co.garrebex.weather_radar.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Forecast answer, asked with timeformat=unixtime: every time is a Unix timestamp in seconds.
 */
@Keep
data class MeteoWeatherResponse(
    @SerializedName("current_weather")
    val currentWeather: MeteoCurrentWeather,
    @SerializedName("current_weather_units")
    val currentWeatherUnits: MeteoCurrentWeatherUnits,
    @SerializedName("hourly")
    val hourly: MeteoHourly,
    @SerializedName("hourly_units")
    val hourlyUnits: MeteoHourlyUnits,
    @SerializedName("daily")
    val daily: MeteoDaily,
    @SerializedName("daily_units")
    val dailyUnits: MeteoDailyUnits,
    @SerializedName("timezone")
    val timezone: String,
    // The place the forecast is for, which the assistant's prompt names.
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)

@Keep
data class MeteoHourly(
    @SerializedName("time")
    val time: List<Long>,
    @SerializedName("temperature_2m")
    val temperature2m: List<Double>,
    @SerializedName("precipitation_probability")
    val precipitationProbability: List<Int>,
    @SerializedName("precipitation")
    val precipitation: List<Double>,
    @SerializedName("weather_code")
    val weatherCode: List<Int>,
    @SerializedName("apparent_temperature")
    val apparentTemperature: List<Double>,
    @SerializedName("relative_humidity_2m")
    val relativeHumidity: List<Int>,
    @SerializedName("surface_pressure")
    val surfacePressure: List<Double>,
    @SerializedName("visibility")
    val visibility: List<Double>
)

@Keep
data class MeteoHourlyUnits(
    @SerializedName("time")
    val time: String,
    @SerializedName("temperature_2m")
    val temperature2m: String,
    @SerializedName("precipitation_probability")
    val precipitationProbability: String,
    @SerializedName("precipitation")
    val precipitation: String,
    @SerializedName("weather_code")
    val weatherCode: String,
    @SerializedName("apparent_temperature")
    val apparentTemperature: String,
    @SerializedName("relative_humidity_2m")
    val relativeHumidity: String,
    @SerializedName("surface_pressure")
    val surfacePressure: String,
    @SerializedName("visibility")
    val visibility: String
)
