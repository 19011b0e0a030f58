package co.garrebex.weather_radar.ui.features.notification.domain

/**
 * The toggles and schedule window read back from LocalStorage. A null time means none was picked.
 */
data class NotificationSettings(
    val general: List<NotifyGeneralType>,
    val weather: List<NotifyWeatherType>,
    val overlay: List<NotifyOverlayType>,
    val alert: List<SevereAlertType>,
    val scheduleStartTime: String?,
    val scheduleEndTime: String?,
)
