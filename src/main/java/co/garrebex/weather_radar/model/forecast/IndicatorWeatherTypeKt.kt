/*
 * Maps each indicator kind to a string key, picked by banding a numeric reading, and to a fixed
 * icon asset URL. `description` tests the value against rising thresholds in order, so the first
 * `<` bound that holds picks the key. `icon` ignores any reading. Both are exhaustive `when`
 * expressions over the enum, so a new constant must get a branch in each.
 */
@file:JvmName("IndicatorWeatherTypeKt")

package co.garrebex.weather_radar.model.forecast

/**
 * Each band is half-open, so a value equal to a threshold falls into the next band: Feels 91.0
 * fails `< 91` and yields heat_cramps_possible. The trailing `else` branches run only for NaN,
 * because every comparison with NaN is false, and they then return the type's own generic key.
 */
fun IndicatorWeatherType.description(value:Double) =
    when (this) {
        IndicatorWeatherType.Feels -> when {
            value < 79 -> "no_significant_risk"
            value < 91 -> "fatigue_possible"
            value < 107 -> "heat_cramps_possible"
            value < 129 -> "heat_cramps_exhaustion"
            value >= 129 -> "heat_stroke_imminent"
            else -> "feels"
        }

        // Worked case: 12.0 fails `< 1`, `< 3`, `< 7` and `< 12`, then meets `< 18`, giving
        // moderate_breeze.
        IndicatorWeatherType.Winds -> when {
            value < 1 -> "calm"
            value < 3 -> "light_air"
            value < 7 -> "light_breeze"
            value < 12 -> "gentle_breeze"
            value < 18 -> "moderate_breeze"
            value < 24 -> "fresh_breeze"
            value < 31 -> "strong_breeze"
            value < 38 -> "near_gale"
            value < 46 -> "gale"
            value < 54 -> "strong_gale"
            value < 63 -> "whole_gale"
            value < 75 -> "storm_force"
            value >= 75 -> "hurricane_force"
            else -> "winds"
        }

        IndicatorWeatherType.Humidity -> when {
            value < 29 -> "no_discomfort"
            value < 39 -> "some_discomfort"
            value < 45 -> "great_discomfort"
            value >= 45 -> "dangerous_heat_stroke"
            else -> "humidity"
        }

        // A single split at 1013.0, where exactly 1013.0 counts as high_pressure.
        IndicatorWeatherType.Presure -> when {
            value < 1013.0 -> "low_pressure"
            value >= 1013.0 -> "high_pressure"
            else -> "pressure"
        }

        // The UV index's risk bands: 5 gives moderate_risk because 3 ≤ 5 < 6.
        IndicatorWeatherType.UV -> when {
            value < 3 -> "low_risk"
            value < 6 -> "moderate_risk"
            value < 8 -> "high_risk"
            value < 11 -> "very_high_risk"
            value >= 11 -> "extreme_risk"
            else -> "UV"
        }

        // The first bands are fractional, so 0.3 gives moderate_fog.
        IndicatorWeatherType.Visbility -> when {
            value < 0.2 -> "thick_fog"
            value < 0.5 -> "moderate_fog"
            value < 1 -> "light_fog"
            value < 2 -> "thin_fog_heavy_rain"
            value < 4 -> "haze_medium_rain"
            value < 10 -> "light_haze_light_rain"
            value < 20 -> "clear_drizzle"
            value >= 20 -> "very_clear"
            else -> "visibility"
        }

        IndicatorWeatherType.AQI -> when {
            value < 50 -> "air_quality_satisfactory"
            value < 100 -> "air_quality_acceptable"
            value < 150 -> "health_effects_less_likely"
            value < 200 -> "health_effects_serious"
            value < 300 -> "risk_of_health_effects"
            value >= 300 -> "health_warning"
            else -> "AQI"
        }

        // Sunset and Sunrise return fixed keys whatever the value is.
        IndicatorWeatherType.Sunset -> "sunset"

        // This branch has no closing `>=` case, so values of 6.55 and above fall to
        // ruler_precipitation_title, as NaN does. A value of 2.0 gives rain_snow.
        IndicatorWeatherType.Precipitation -> when {
            value < 1.55 -> "ruler_precipitation_rain"
            value < 2.55 -> "rain_snow"
            value < 3.55 -> "ruler_precipitation_snow"
            value < 4.55 -> "sleet"
            value < 5.55 -> "freezing_rain"
            value < 6.55 -> "hail"
            else -> "ruler_precipitation_title"
        }

        IndicatorWeatherType.Sunrise -> "sunrise"
    }

/**
 * Returns a URL into the app's bundled asset icons for each type, with no reading involved.
 */
fun IndicatorWeatherType.icon() =
    when (this) {
        IndicatorWeatherType.Feels -> "file:///android_asset/icons/ic_forecast_feels.png"
        IndicatorWeatherType.Winds -> "file:///android_asset/icons/ic_forecast_wind.png"
        IndicatorWeatherType.Humidity -> "file:///android_asset/icons/ic_forecast_humidity.png"
        IndicatorWeatherType.Presure -> "file:///android_asset/icons/ic_forecast_presure.png"
        IndicatorWeatherType.UV -> "file:///android_asset/icons/ic_forecast_uv.png"
        IndicatorWeatherType.Visbility -> "file:///android_asset/icons/ic_forecast_visbility.png"
        IndicatorWeatherType.AQI -> "file:///android_asset/icons/ic_forecast_aqi.png"
        IndicatorWeatherType.Sunset -> "file:///android_asset/icons/ic_forecast_sunset.png"
        IndicatorWeatherType.Precipitation -> "file:///android_asset/icons/ic_forecast_precipitation.png"
        IndicatorWeatherType.Sunrise -> "file:///android_asset/icons/ic_forecast_sunrise.png"
    }
