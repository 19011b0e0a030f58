package co.garrebex.weather_radar.ui.features.chat_ai.model

/**
 * Keeps the first eight space-separated words; shorter input is returned unchanged.
 */
fun getLastEightWords(inputString: String): String {
    val words = inputString.split(" ")
    return if (words.size >= 8) {
        words.take(8).joinToString(" ")
    } else {
        inputString
    }
}
