/*
 * Declares a class with no members.
 */
package co.garrebex.weather_radar.ui.features.share

/**
 * Has no body, constructor parameters or supertype.
 */
class ShareViewModel
