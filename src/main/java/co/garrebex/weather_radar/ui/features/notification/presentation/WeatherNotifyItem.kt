/*
 * Renders the weather-notification row of a lazy list. It reads weatherEnable from
 * sheetState(stateDelegate) and gives it to WeatherNotifyComponent along with one remembered
 * change handler. Choosing a weather type runs through checkPermission with the notification
 * permission state, and the block it receives posts a WeatherChange action to the view model.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class WeatherNotifyItem(
    private val postNotificationPermission: PermissionState,
    private val notificationViewModel: NotificationViewModel,
    private val stateDelegate: State<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this item
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val weatherType = sheetState(stateDelegate).weatherEnable
        // Remembered callback, recreated when one of its captured values changes
        composer.startReplaceGroup(-607180076)
        // Because or does not short-circuit, both changed calls run; a new permission state or
        // view model instance rebuilds the handler, so it calls into the current ones.
        val invalid = composer.changed(postNotificationPermission) or composer.changedInstance(notificationViewModel)
        var rememberedHandler = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition always builds the
        // handler.
        if (invalid || rememberedHandler === Composer.Empty) {
            rememberedHandler = { typeWeather: NotifyWeatherType ->
                onWeatherTypeSelected(postNotificationPermission, notificationViewModel, typeWeather)
            }
            composer.updateRememberedValue(rememberedHandler)
        }
        // The stored value comes back as Any?, so it is cast to the handler type.
        @Suppress("UNCHECKED_CAST")
        val changeHandler = rememberedHandler as (NotifyWeatherType) -> Unit
        composer.endReplaceGroup()
        WeatherNotifyComponent(weatherType, changeHandler, composer, 0)
    }

    companion object {
        private fun onWeatherTypeSelected(
            postNotificationPermission: PermissionState,
            model: NotificationViewModel,
            typeWeather: NotifyWeatherType
        ) {
            // The post happens inside the block given to checkPermission, not directly, so whether
            // it runs depends on what checkPermission does with that block.
            checkPermission(postNotificationPermission) {
                onWeatherTypeChanged(model, typeWeather)
            }
        }

        private fun onWeatherTypeChanged(
            model: NotificationViewModel,
            typeWeather: NotifyWeatherType
        ) {
            model.postAction(
                NotificationAction.WeatherChange(
                    typeWeather
                )
            )
        }
    }
}
