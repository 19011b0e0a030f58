/*
 * Inputs IntroViewModel handles: permission request, completion, and fetching the current location
 * with a Context.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation

import android.content.Context

sealed class IntroAction {
    data object PermissionRequest : IntroAction()
    data object Completed : IntroAction()
    data class GetCurrentLocation(val context: Context) : IntroAction()
}
