package co.garrebex.weather_radar.ui.features.chat_ai.model

/** Who wrote a chat message. Stored as its Gson JSON text by ObjectBoxConvert.MessageTypeConverter. */
enum class MessageType {
    User,
    Assistant,
}
