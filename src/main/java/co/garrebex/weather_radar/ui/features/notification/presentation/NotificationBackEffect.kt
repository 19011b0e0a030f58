/*
 * Suspend callable that ignores the coroutine scope it receives and runs onBack on each
 * invocation.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import kotlinx.coroutines.CoroutineScope

internal class NotificationBackEffect(private val onBack: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onBack()
    }
}
