package co.garrebex.weather_radar.ui.features.notification.domain

import androidx.compose.ui.graphics.Color
import co.garrebex.weather_radar.ui.theme.AppColor

/**
 * The sheet's toggle groups. Each entry's name is what LocalStorage keeps in the notification
 * list, so renaming an entry drops its stored state. The sheet draws the entries in declaration
 * order.
 */
enum class NotifyGeneralType(val title: String, val icon: String, val colorIcon: Color) {
    Allow("Allow notifications", "file:///android_asset/icons/ic_notification_on.png", AppColor.Color4EB),
    Schedule("Scheduled", "file:///android_asset/icons/ic_notification_scheduled.png", AppColor.ColorA45),
}

enum class NotifyWeatherType(val title: String, val icon: String, val colorIcon: Color) {
    Precipitation("Precipitation updates", "file:///android_asset/icons/ic_get_rain_alerts.png", AppColor.Color4EB),
    Major("Major changes", "file:///android_asset/icons/ic_notification_major.png", AppColor.ColorE0D),
    Morning("Morning update", "file:///android_asset/icons/ic_notification_sun.png", AppColor.ColorA45),
    Evening("Evening update", "file:///android_asset/icons/ic_notification_moon.png", AppColor.Color4DE),
}

/**
 * Severe opens the list of [SevereAlertType] below it in the sheet.
 */
enum class NotifyOverlayType(val title: String, val icon: String, val colorIcon: Color) {
    Lightning("Lightning tracker", "file:///android_asset/icons/ic_track_lightning.png", AppColor.ColorB14),
    Hurricane("Hurricane tracker", "file:///android_asset/icons/ic_track_hurricanes.png", AppColor.Color22D),
    Severe("Severe weather alerts", "file:///android_asset/icons/ic_notification_alerts.png", AppColor.Color80D),
}

/**
 * Rows without an icon, shown only while [NotifyOverlayType.Severe] is on.
 */
enum class SevereAlertType(val title: String) {
    Thunderstorm("Thunderstorm and tornado"),
    WindAndFire("Wind and fire"),
    Tropical("Tropical cyclones"),
    WinterSnowFreezing("Winter, snow, freezing"),
    Other("Other"),
}
