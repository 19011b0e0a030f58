/*
 * Builds the asset URI of a forecast background image for a ForegroundWeatherType, choosing the
 * night or day variant from AppUtil.isNight() on each call.
 */
package co.garrebex.weather_radar.ui.features.forecast.domain

import co.garrebex.weather_radar.util.AppUtil

fun ForegroundWeatherType.image(): String {
    val type = if (AppUtil.isNight()) {
        "night"
    } else {
        "day"
    }
    return when (this) {
        ForegroundWeatherType.Default -> "file:///android_asset/images/img_forecast_default_#TYPE.png"
        ForegroundWeatherType.USA -> "file:///android_asset/images/img_forecast_usa_#TYPE.png"
        ForegroundWeatherType.Egypt -> "file:///android_asset/images/img_forecast_egypt_#TYPE.png"
        ForegroundWeatherType.Australia -> "file:///android_asset/images/img_forecast_australia_#TYPE.png"
        ForegroundWeatherType.Japan -> "file:///android_asset/images/img_forecast_japan_#TYPE.png"
        ForegroundWeatherType.Italy -> "file:///android_asset/images/img_forecast_italy_#TYPE.png"
    }.replace("#TYPE", type)
}
