/*
 * Notification screen state extending BaseState: four item lists, an optional allow item, a
 * nullable permission-request flag and schedule times kept as strings.
 */
package co.garrebex.weather_radar.ui.features.notification

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationItemDomain

/**
 * launchPermissionRequest stays null until set, and the time fields default to empty strings.
 * listOnNotification is mutable, so copies made with copy() share that same list.
 */
data class NotificationState(
    val listNotificationSetting: List<NotificationItemDomain> = listOf(),
    val listWeatherUpdates: List<NotificationItemDomain> = listOf(),
    val listSevereWeatherAlerts: List<NotificationItemDomain> = listOf(),
    val listOtherWeatherAlerts: List<NotificationItemDomain> = listOf(),
    val allowNotification: NotificationItemDomain? = null,
    val launchPermissionRequest: Boolean? = null,
    val timeFromSchedule: String = "",
    val timeToSchedule: String = "",
    val isNotAllowPermission: Boolean = false,
    val listOnNotification: MutableList<String> = arrayListOf(),
) : BaseState()
