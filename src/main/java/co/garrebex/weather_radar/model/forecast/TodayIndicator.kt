/*
 * Holds one serializable indicator entry (a type, a text value, an optional description and the
 * isVib flag); copyWith returns a new instance in which only the arguments passed change.
 */
package co.garrebex.weather_radar.model.forecast

import kotlinx.serialization.Serializable

@Serializable
data class TodayIndicator(
    val type: IndicatorWeatherType,
    val value: String,
    val description: String? = null,
    val isVib: Boolean = false
) {
    fun copyWith(
        type: IndicatorWeatherType = this.type,
        value: String = this.value,
        description: String? = this.description,
        isVib: Boolean = this.isVib
    ): TodayIndicator {
        return TodayIndicator(type, value, description, isVib)
    }
}
