package co.garrebex.weather_radar.base

/**
 * Parent of every screen state; the states are data classes that add their own fields.
 */
abstract class BaseState
