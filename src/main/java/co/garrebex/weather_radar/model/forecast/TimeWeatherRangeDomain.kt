/*
 * Pairs a sky image path with the inclusive clock range it covers and a rain flag.
 */
package co.garrebex.weather_radar.model.forecast

import java.time.LocalTime
import kotlin.ranges.ClosedRange

data class TimeWeatherRangeDomain(
    val image: String,
    val rangTime: ClosedRange<LocalTime>,
    val isRain: Boolean,
)
