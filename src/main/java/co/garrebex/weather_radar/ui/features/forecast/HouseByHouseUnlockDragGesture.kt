/*
 * Turns horizontal drags into view-model actions. The shared offsetX state sums the drag distance
 * across events. Each step posts ScrollHourByHour with the running offset, screen width and index,
 * and release posts ScrollHourByHourFinish with the final offset.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

// Moves the hour-by-hour indicator with the drag and reports every step and the end of the drag.
internal class HouseByHouseUnlockDragGesture(
    private val haptic: HapticFeedback,
    private val forecastViewModel: ForecastViewModel,
    private val offsetX: MutableFloatState,
    private val widthScreen: Int,
    private val index: Int
) {

    /**
     * As a PointerInputScope extension, it must be called from a pointer input block, and it
     * suspends while the detector runs.
     */
    suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                forecastViewModel.postAction(
                    ForecastAction.ScrollHourByHourFinish(offsetX.floatValue)
                )
            }
        ) { change, offset ->
            change.consume()
            // Only the x component is added, so vertical movement is consumed but ignored; deltas
            // of 10 then -4 leave offsetX 6 higher.
            offsetX.floatValue += offset.x
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            forecastViewModel.postAction(
                ForecastAction.ScrollHourByHour(
                    offsetX.floatValue,
                    widthScreen,
                    index
                )
            )
        }
    }
}
