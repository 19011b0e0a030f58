/*
 * Holds one indicator entry as an immutable value: its IndicatorType, a text value, an optional
 * description and a premium flag that is false unless set.
 */
package co.garrebex.weather_radar.model.entity

import co.garrebex.weather_radar.ui.features.forecast.domain.IndicatorType

data class Indicator(
    val type: IndicatorType,
    val value: String,
    val description: String? = null,
    val isPremium: Boolean = false,
) {
    /**
     * Returns a new Indicator in which any omitted argument keeps this instance's value.
     */
    fun copyWith(
        type: IndicatorType = this.type,
        value: String = this.value,
        description: String? = this.description,
        isPremium: Boolean = this.isPremium,
    ): Indicator {
        return Indicator(
            type = type,
            value = value,
            description = description,
            isPremium = isPremium
        )
    }
}
