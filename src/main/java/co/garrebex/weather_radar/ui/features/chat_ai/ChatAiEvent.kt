/*
 * Declares a sealed chat event type that has no subtypes, so no event can be created.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

sealed class ChatAiEvent {
}
