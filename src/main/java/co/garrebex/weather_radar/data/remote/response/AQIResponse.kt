/*
 * Holds one decoded hourly reply for a location: its coordinates, elevation, timezone details and
 * generation time, plus the hourly series and its units, with each property bound to its JSON key
 * through Gson's @SerializedName.
 */
package co.garrebex.weather_radar.data.remote.response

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
    @SerializedName("utc_offset_seconds") val utcOffsetSeconds: Int,
)
