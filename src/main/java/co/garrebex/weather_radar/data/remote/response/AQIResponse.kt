package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class AQIResponse(
    @b_2("elevation") val elevation: Double,
    @b_2("generationtime_ms") val generationtimeMs: Double,
    @b_2("hourly") val hourly: HourlyAQI,
    @b_2("hourly_units") val hourlyUnits: HourlyUnitsAQI,
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
    @b_2("timezone") val timezone: String,
    @b_2("timezone_abbreviation") val timezoneAbbreviation: String,
    @b_2("utc_offset_seconds") val utcOffsetSeconds: Int,
)
