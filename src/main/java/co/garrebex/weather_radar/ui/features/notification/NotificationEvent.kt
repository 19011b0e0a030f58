/*
 * Sealed hierarchy of notification events, each carrying one value: a permission-request flag, or
 * a schedule start or end time as text.
 */
package co.garrebex.weather_radar.ui.features.notification

sealed class NotificationEvent {
    data class LaunchPermissionRequest(
        val isRequest: Boolean
    ) : NotificationEvent()

    data class SetTimeFromSchedule(
        val timeFrom: String
    ) : NotificationEvent()

    data class SetTimeToSchedule(
        val timeTo: String
    ) : NotificationEvent()
}
