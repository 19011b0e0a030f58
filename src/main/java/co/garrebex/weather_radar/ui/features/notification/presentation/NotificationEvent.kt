/*
 * Sealed base type for notification events, declared with no cases.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

sealed class NotificationEvent
