/*
 * Single event type, which IntroViewModel turns into a completed state.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation

sealed class IntroEvent {
    data object Completed : IntroEvent()
}
