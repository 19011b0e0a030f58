package co.garrebex.weather_radar.ui.features.webview.component

/**
 * The map page and the scripts the map tab sends it. Placeholders in braces are replaced by the
 * caller. The page URL and the device-token signing key are settings (Java system properties);
 * the key is a base64 PKCS#8 RSA private key and has no default.
 */
object MLWebConfig {
    val pageUrl: String get() = System.getProperty("weather.map.url", "https://weather.example/index.html")

    val key: String get() = System.getProperty("weather.device.key", "")

    // Opens the map at the location with the map type and the overlays that are on.
    const val startJs =
        "initMap({key: '{API_KEY}', lat: {LAT}, lon: {LONG}, overlay: '{MAP_TYPE}', storm: {STORM}, " +
            "fire: {FIRE}, earthquakes: {EARTH_QUAKES}, lightning: {LIGHTNING}, tornadoes: {TORNADOES}});"

    // Sets one map option, e.g. overlay or product.
    const val changeMap = "setMapOption('{KEY}', '{VALUE}');"

    const val setOverlay = "setOverlay('{TYPE}', {ENABLE});"

    const val moveLocation = "moveTo({LAT}, {LONG}, {ZOOM});"
}
