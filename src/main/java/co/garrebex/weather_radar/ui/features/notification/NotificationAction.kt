/*
 * Defines the closed set of actions that the notification screen posts to its view model.
 */
package co.garrebex.weather_radar.ui.features.notification

import android.content.Context

import co.garrebex.weather_radar.ui.features.notification.domain.NotificationType

sealed class NotificationAction {
    data class NotificationClick(val type: NotificationType, val context: Context) :
        NotificationAction()

    data class AllowNotification(val isOn: Boolean) : NotificationAction()
    data object UserNotAllowPermission : NotificationAction()
    data object ResetPermissionRequest : NotificationAction()

    /**
     * isFrom tells whether hour and minute belong to the start or the end of the schedule.
     */
    data class SaveTimeSchedule(val isFrom: Boolean, val hour: Int, val minute: Int) :
        NotificationAction()
}
