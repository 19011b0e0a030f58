/*
 * Intro screen state; isCompleted starts false and is set true by IntroEvent.Completed.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation

import co.garrebex.weather_radar.base.BaseState

data class IntroState(
    val isCompleted: Boolean = false
) : BaseState()
