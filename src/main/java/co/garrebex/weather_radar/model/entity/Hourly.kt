/*
 * Describes one forecast time slot as an immutable value: text for time, icon, temperature and
 * rain probability, a numeric rain amount, and an optional index and weather code that default to
 * null.
 */
package co.garrebex.weather_radar.model.entity

import co.garrebex.weather_radar.ui.features.forecast.domain.WeatherCodeType

data class Hourly(
    val time: String,
    val icon: String,
    val temp: String,
    val rainProbability: String,
    val rainValue: Double,
    val indexHrByHr: Int? = null,
    val weatherCode: WeatherCodeType? = null,
) {
    /**
     * Each parameter defaults to the current value, so callers name only the fields to change, and
     * passing null explicitly clears indexHrByHr or weatherCode.
     */
    fun copyWith(
        time: String = this.time,
        icon: String = this.icon,
        temp: String = this.temp,
        rainProbability: String = this.rainProbability,
        rainValue: Double = this.rainValue,
        indexHrByHr: Int? = this.indexHrByHr,
        weatherCode: WeatherCodeType? = this.weatherCode,
    ): Hourly {
        return Hourly(
            time = time,
            icon = icon,
            temp = temp,
            rainProbability = rainProbability,
            rainValue = rainValue,
            indexHrByHr = indexHrByHr,
            weatherCode = weatherCode
        )
    }
}
