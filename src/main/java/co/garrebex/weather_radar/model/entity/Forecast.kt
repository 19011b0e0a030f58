/*
 * Holds one location's forecast as an immutable value: current conditions plus indicator,
 * one-hour, three-hour and daily lists, each empty unless supplied. Changes go through copyWith,
 * which returns a new instance.
 */
package co.garrebex.weather_radar.model.entity

import com.google.android.gms.maps.model.LatLng

data class Forecast(
    val latLng: LatLng,
    val currently: Currently,
    val listIndicator: List<Indicator> = emptyList(),
    val listOneHourly: List<Hourly> = emptyList(),
    val listThreeHourly: List<Hourly> = emptyList(),
    val listDay: List<Daily> = emptyList(),
) {
    /**
     * latLng is not a parameter here, so the result always keeps this forecast's location.
     */
    fun copyWith(
        currently: Currently = this.currently,
        listIndicator: List<Indicator> = this.listIndicator,
        listOneHourly: List<Hourly> = this.listOneHourly,
        listThreeHourly: List<Hourly> = this.listThreeHourly,
        listDay: List<Daily> = this.listDay,
    ): Forecast {
        return Forecast(
            latLng = latLng,
            currently = currently,
            listIndicator = listIndicator,
            listOneHourly = listOneHourly,
            listThreeHourly = listThreeHourly,
            listDay = listDay
        )
    }
}
