/*
 * Screen state for the intro, tracking completion, which defaults to false.
 */
package co.garrebex.weather_radar.ui.features.intro

import co.garrebex.weather_radar.base.BaseState

data class IntroState(val isCompleted: Boolean = false) : BaseState()
