package co.garrebex.weather_radar.ui.features.splash

import co.garrebex.weather_radar.base.BaseState

/**
 * isLoaded turns true once start-up has finished, well or not; the screen then leaves the splash.
 */
data class SplashState(
    val isLoaded: Boolean = false,
    val isFirstOpen: Boolean = false,
    val shouldFallbackRetry: Boolean = false
) : BaseState()
