/*
 * Short alias for the library's typed route, over any argument type.
 */
package co.garrebex.weather_radar.ui.features.destinations

typealias Destination = com.ramcosta.composedestinations.spec.TypedRoute<*>
