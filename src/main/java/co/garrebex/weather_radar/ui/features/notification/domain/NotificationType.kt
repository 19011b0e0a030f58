/*
 * Fixed set of categories used as the type field of NotificationItemDomain, with Other as the
 * catch-all.
 */
package co.garrebex.weather_radar.ui.features.notification.domain

enum class NotificationType {
    Allow,
    Scheduled,
    Precipitation,
    Major,
    Morning,
    Evening,
    Lightning,
    Hurricane,
    WeatherAlerts,
    Thunderstorm,
    WindAndFire,
    Tropical,
    WinterSnowFreezing,
    Other
}
