/*
 * Three intro actions; only GetCurrentLocation carries data, a Context, while the others are
 * singleton objects.
 */
package co.garrebex.weather_radar.ui.features.intro

import android.content.Context

sealed class IntroAction {
    data class GetCurrentLocation(val context: Context) : IntroAction()

    data object Completed : IntroAction()

    data object PermissionRequest : IntroAction()
}
