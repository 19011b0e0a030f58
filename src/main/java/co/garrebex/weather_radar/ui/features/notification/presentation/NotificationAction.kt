/*
 * Sealed set of actions for the notification settings, so a `when` over them can be exhaustive;
 * each case carries only the values its change needs.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import android.content.Context
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType

sealed class NotificationAction {

    data class NotificationPermission(val isGranted: Boolean) : NotificationAction()

    /**
     * launchRequest defaults to a no-op lambda, so senders without a follow-up request may omit
     * it; as a data class field it counts in equality.
     */
    data class GeneralSetting(
        val generalType: NotifyGeneralType,
        val context: Context,
        val launchRequest: () -> Unit = {}
    ) : NotificationAction()

    data class WeatherChange(val weatherType: NotifyWeatherType) : NotificationAction()

    data class OverlayChange(val overLayType: NotifyOverlayType) : NotificationAction()

    data class WeatherAlert(val typeAlert: SevereAlertType) : NotificationAction()

    /**
     * Hours and minutes arrive as separate integers, unchecked here.
     */
    data class PickerTimeNotify(
        val startHour: Int,
        val startMinute: Int,
        val endHour: Int,
        val endMinute: Int,
        val context: Context,
    ) : NotificationAction()
}
