package co.garrebex.weather_radar.data.remote.dto

/**
 * The bearer token of the app's backend: the signed device token until it is exchanged, then the
 * access token the backend gave for it. The map tab sets it; the backend calls send it.
 */
object TokenProvider {
    @Volatile
    var token: String? = null
}
