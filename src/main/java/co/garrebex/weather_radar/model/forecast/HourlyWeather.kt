/*
 * Carries one forecast entry as display strings plus a numeric rainValue; index and weatherCode
 * default to null, so decoded data may omit them.
 */
package co.garrebex.weather_radar.model.forecast

import kotlinx.serialization.Serializable

@Serializable
data class HourlyWeather(
    val time: String,
    val icon: String,
    val temp: String,
    val rainProbability: String,
    val rainValue: Double,
    val index: Int? = null,
    val weatherCode: WeatherCodeType? = null
) {
    /**
     * Omitted arguments keep current values, while passing null explicitly clears index or
     * weatherCode.
     */
    fun copyWith(
        time: String = this.time,
        icon: String = this.icon,
        temp: String = this.temp,
        rainProbability: String = this.rainProbability,
        rainValue: Double = this.rainValue,
        index: Int? = this.index,
        weatherCode: WeatherCodeType? = this.weatherCode
    ): HourlyWeather = HourlyWeather(time, icon, temp, rainProbability, rainValue, index, weatherCode)
}
