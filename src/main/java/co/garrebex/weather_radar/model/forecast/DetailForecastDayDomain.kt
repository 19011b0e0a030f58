/*
 * Holds two lists of HourlyWeather and one list of TodayIndicator, serializable with
 * kotlinx.serialization.
 */
package co.garrebex.weather_radar.model.forecast

import kotlinx.serialization.Serializable

@Serializable
data class DetailForecastDayDomain(
    val listOneHour: List<HourlyWeather>,
    val listThreeHour: List<HourlyWeather>,
    val listForecastDomain: List<TodayIndicator>
) {
    /**
     * Returns a new instance in which each omitted argument keeps this object's list, so callers
     * replace only what they pass; list references are shared, not copied.
     */
    fun copyWith(
        listOneHour: List<HourlyWeather> = this.listOneHour,
        listThreeHour: List<HourlyWeather> = this.listThreeHour,
        listForecastDomain: List<TodayIndicator> = this.listForecastDomain
    ): DetailForecastDayDomain = DetailForecastDayDomain(listOneHour, listThreeHour, listForecastDomain)
}
