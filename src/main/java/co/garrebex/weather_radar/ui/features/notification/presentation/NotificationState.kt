package co.garrebex.weather_radar.ui.features.notification.presentation

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType

/**
 * The lists hold the entries that are on; the view model replaces them on each change. Schedule
 * times start null.
 */
data class NotificationState(
    val generalEnable: List<NotifyGeneralType> = listOf(),
    val weatherEnable: List<NotifyWeatherType> = listOf(),
    val overlayEnable: List<NotifyOverlayType> = listOf(),
    val alertEnable: List<SevereAlertType> = listOf(),
    val scheduleStartTime: String? = null,
    val scheduleEndTime: String? = null,
) : BaseState()
