/*
 * Holds an air quality API response as parsed by Gson, where each SerializedName maps a snake_case
 * JSON key onto a camelCase property; Keep stops code shrinking from removing the class.
 */
package co.garrebex.weather_radar.model.aqi

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AQIResponse(
    @SerializedName("elevation") val elevation: Double,
    @SerializedName("generationtime_ms") val generationtimeMs: Double,
    @SerializedName("hourly") val hourly: HourlyAQI,
    @SerializedName("hourly_units") val hourlyUnits: HourlyUnitsAQI,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("timezone_abbreviation") val timezoneAbbreviation: String,
    @SerializedName("utc_offset_seconds") val utcOffsetSeconds: Int
)
