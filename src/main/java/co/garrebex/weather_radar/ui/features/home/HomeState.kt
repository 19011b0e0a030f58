package co.garrebex.weather_radar.ui.features.home

import co.garrebex.weather_radar.base.BaseState

/**
 * isFirstOpen stays null until it is read from the local storage.
 */
data class HomeState(
    val isFirstOpen: Boolean? = null
) : BaseState()
