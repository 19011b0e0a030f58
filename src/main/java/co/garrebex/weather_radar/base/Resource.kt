package co.garrebex.weather_radar.base

/**
 * Result of a call to a server: the decoded data, or an error message with its code (the server's
 * code when its error body gives one, else the HTTP status or a stand-in such as 404 or 408).
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val messageError: String, val code: Int) : Resource<Nothing>()
}
