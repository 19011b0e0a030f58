/*
 * Models one forecast day for display: preformatted strings for temperatures, rain probability and
 * date text, a WeatherCodeType, an icon string, and nested Hourly and Indicator lists. copyWith
 * returns a new instance with chosen fields replaced and leaves this one unchanged.
 */
package co.garrebex.weather_radar.model.entity

import co.garrebex.weather_radar.ui.features.forecast.domain.WeatherCodeType

data class Daily(
    val pairDateMonth: Pair<Int, Int>,
    val shortDateDisplay: String,
    val weatherCode: WeatherCodeType,
    val icon: String,
    val rainProbability: String,
    val tempMin: String,
    val temMax: String,
    val listOneHour: List<Hourly>,
    val listThreeHour: List<Hourly>,
    val listIndicator: List<Indicator>
) {
    /**
     * Every parameter defaults to the current value, so callers name only the fields they change;
     * for example, copyWith(rainProbability = "40%") keeps the other nine fields.
     */
    fun copyWith(
        pairDateMonth: Pair<Int, Int> = this.pairDateMonth,
        shortDateDisplay: String = this.shortDateDisplay,
        weatherCode: WeatherCodeType = this.weatherCode,
        icon: String = this.icon,
        rainProbability: String = this.rainProbability,
        tempMin: String = this.tempMin,
        temMax: String = this.temMax,
        listOneHour: List<Hourly> = this.listOneHour,
        listThreeHour: List<Hourly> = this.listThreeHour,
        listIndicator: List<Indicator> = this.listIndicator
    ): Daily {
        // The three lists are passed on by reference, so the new Daily shares them with the
        // original rather than holding copies.
        return Daily(pairDateMonth, shortDateDisplay, weatherCode, icon, rainProbability, tempMin, temMax, listOneHour, listThreeHour, listIndicator)
    }
}
