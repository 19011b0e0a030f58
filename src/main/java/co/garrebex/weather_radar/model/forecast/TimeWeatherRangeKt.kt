/*
 * Maps each TimeWeatherRange slot to its sky image asset path, an inclusive LocalTime range and a
 * rain flag. detail() is a when expression over the enum, so a new constant will not compile until
 * it gets a branch here; every branch builds its range through getTimeRange.
 */
@file:JvmName("TimeWeatherRangeKt")

package co.garrebex.weather_radar.model.forecast

import java.time.LocalTime

fun TimeWeatherRange.detail(): TimeWeatherRangeDomain {
    return when(this){
        TimeWeatherRange.Default4h6h -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_4h_6h.png",
            rangTime = getTimeRange(4, 0, 6, 0),
            isRain = false
        )
        // Starts at 6:01 so 6:00 belongs only to Default4h6h, because both ends of each range
        // count as inside it.
        TimeWeatherRange.Default6h8h -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_6h_8h.png",
            rangTime = getTimeRange(6, 1, 8, 0),
            isRain = false
        )
        TimeWeatherRange.Default8h16h30 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_8h_16h30.png",
            rangTime = getTimeRange(8, 1, 16, 30),
            isRain = false)
        TimeWeatherRange.Default16h30To18h -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_16h30_18h.png",
            rangTime = getTimeRange(16, 31, 18, 0),
            isRain = false)
        TimeWeatherRange.Default18h18h45 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_18h_18h45.png",
            rangTime = getTimeRange(18, 1, 18, 45),
            isRain = false)
        // Night is split at midnight because a LocalTime range cannot wrap around; this slot and
        // Default00h00To4h share one image and cover 18:46 to 3:59 between them.
        TimeWeatherRange.Default18h45To23h59 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_18h45_4h.png",
            rangTime = getTimeRange(18, 46, 23, 59),
            isRain = false)
        TimeWeatherRange.Default00h00To4h -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_18h45_4h.png",
            rangTime = getTimeRange(0, 0, 3, 59),
            isRain = false)
        // RAIN
        TimeWeatherRange.Rain6h18h45 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_6h_18h45_rain.png",
            rangTime = getTimeRange(6, 0, 18, 45),
            isRain = true)
        TimeWeatherRange.Rain18h45To23h59 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_18h45_4h_rain.png",
            rangTime = getTimeRange(18, 46, 23, 59),
            isRain = true)
        // The third argument is isRain, passed by position.
        TimeWeatherRange.Rain00h00To4h00 -> TimeWeatherRangeDomain(
            image = "file:///android_asset/images/img_sky_18h45_4h_rain.png",
            rangTime = getTimeRange(0, 0, 3, 59),
            true
        )
    }
}

/**
 * Uses rangeTo on LocalTime, giving a ClosedRange whose contains check includes both endpoints;
 * LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside 0–59.
 */
private fun getTimeRange(
    startHour: Int,
    startMinute: Int,
    endHour: Int,
    endMinute: Int
) =
    LocalTime.of(startHour, startMinute)..LocalTime.of(endHour, endMinute)
