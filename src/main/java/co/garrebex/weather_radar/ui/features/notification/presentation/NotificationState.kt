package co.garrebex.weather_radar.ui.features.notification.presentation

import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType

/**
 * copy() is shallow, so a copied state shares these mutable lists; changing one in place changes
 * both. Schedule times start null.
 */
data class NotificationState(
    val generalEnable: MutableList<NotifyGeneralType> = mutableListOf(),
    val weatherEnable: MutableList<NotifyWeatherType> = mutableListOf(),
    val overlayEnable: MutableList<NotifyOverlayType> = mutableListOf(),
    val alertEnable: MutableList<SevereAlertType> = mutableListOf(),
    val scheduleStartTime: String? = null,
    val scheduleEndTime: String? = null,
) : BaseState()
