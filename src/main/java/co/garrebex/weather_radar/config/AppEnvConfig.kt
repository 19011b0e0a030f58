package co.garrebex.weather_radar.config

/**
 * App-wide settings. The support address is read from the weather.support.email system property
 * and is empty unless set, so the mail app leaves the recipient to the user.
 */
object AppEnvConfig {
    const val appName = "Weather Radar"
    const val applicationName = appName
    const val packageName = "co.garrebex.weather_radar"
    const val playStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"
    val supportEmail: String get() = System.getProperty("weather.support.email", "")
}
