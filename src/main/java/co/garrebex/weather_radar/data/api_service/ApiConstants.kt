/*
 * Shared constants for the Retrofit services: base URLs for the Open-Meteo forecast and
 * air-quality APIs and for Google Maps, endpoint paths resolved against those bases, and the
 * variable lists requested for current, hourly and daily forecasts.
 */
package co.garrebex.weather_radar.data.api_service

object ApiConstants {
    const val API_MAP = "YOUR_GOOGLE_MAPS_API_KEY"
    const val AQI_URL = "https://air-quality-api.open-meteo.com/v1/"
    const val BASE_URL = "https://api.open-meteo.com/v1/"
    const val GOOGLEAPIS = "https://maps.googleapis.com/maps/api/"
    /**
     * Names are joined with commas and sent as a single query value.
     */
    const val CURRENT_QUERY =
        "temperature_2m,relative_humidity_2m,precipitation,showers,snowfall,weather_code,surface_pressure,wind_speed_10m"
    const val HOURLY_QUERY =
        "temperature_2m,precipitation_probability,precipitation,rain,showers,snowfall,snow_depth," +
                "weather_code,surface_pressure,relative_humidity_2m,visibility,apparent_temperature"
    const val DAILY_QUERY =
        "weathercode,temperature_2m_max,temperature_2m_min,sunrise,sunset,precipitation_sum,precipitation_hours,windspeed_10m_max,precipitation_probability_max,uv_index_max"

    /**
     * Asks for timestamps as Unix epoch seconds instead of ISO strings.
     */
    const val TIME_FORMAT_QUERY = "unixtime"
    const val TIME_ZONE_QUERY = "auto"
    const val FAHRENHEIT_QUERY = "fahrenheit"
    const val AIR_QUALITY_END_POINTS = "air-quality"
    const val FORECAST_END_POINTS = "forecast"
    const val GEOCODE_END_POINT = "geocode/json"
}
