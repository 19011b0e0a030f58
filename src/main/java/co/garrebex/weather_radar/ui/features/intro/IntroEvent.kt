/*
 * Sealed event type whose only case is the singleton Completed object.
 */
package co.garrebex.weather_radar.ui.features.intro

sealed class IntroEvent {

    data object Completed : IntroEvent()
}
