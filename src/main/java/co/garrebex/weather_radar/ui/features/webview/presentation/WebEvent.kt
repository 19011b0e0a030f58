package co.garrebex.weather_radar.ui.features.webview.presentation

/**
 * The map tab changes its state directly, so it has no events.
 */
sealed class WebEvent
