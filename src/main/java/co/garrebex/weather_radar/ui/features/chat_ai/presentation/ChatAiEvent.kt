/*
 * Sealed base type for one-off screen events, declaring no subclasses here.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

sealed class ChatAiEvent
