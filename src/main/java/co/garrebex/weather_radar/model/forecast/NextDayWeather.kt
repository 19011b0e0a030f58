/*
 * Holds one upcoming day's forecast as a serializable value: calendar numbers, display strings for
 * weekday, rain and temperatures, a weather code, an icon and a nested detail object.
 */
package co.garrebex.weather_radar.model.forecast

import kotlinx.serialization.Serializable

@Serializable
data class NextDayWeather(
    val date: Int,
    val month: Int,
    val dayOfWeek: String,
    val dayOfMonth: String,
    val weatherCode: WeatherCodeType,
    val icon: String,
    val rain: String,
    val tempMin: String,
    val temMax: String,
    val detail: DetailForecastDayDomain
) {
    /**
     * Returns a new instance in which every argument left out keeps this object's value, so a
     * caller names only the fields it changes.
     */
    fun copyWith(
        date: Int = this.date,
        month: Int = this.month,
        dayOfWeek: String = this.dayOfWeek,
        dayOfMonth: String = this.dayOfMonth,
        weatherCode: WeatherCodeType = this.weatherCode,
        icon: String = this.icon,
        rain: String = this.rain,
        tempMin: String = this.tempMin,
        temMax: String = this.temMax,
        detail: DetailForecastDayDomain = this.detail
    ): NextDayWeather = NextDayWeather(
        date, month, dayOfWeek, dayOfMonth, weatherCode, icon, rain, tempMin, temMax, detail
    )
}
