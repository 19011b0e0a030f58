/*
 * Chat roles, each carrying the lowercase title used as a message role.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.model

enum class Role(val title: String) {
    System("system"),
    User("user"),
    Assistant("assistant"),
}
