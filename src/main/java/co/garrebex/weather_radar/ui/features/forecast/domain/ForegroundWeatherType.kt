package co.garrebex.weather_radar.ui.features.forecast.domain

/**
 * The foreground pictures the Forecast tab pages through. The declaration order sets the pager
 * pages, the dots and the ChangeBackground grid; the name is what LocalStorage keeps.
 */
enum class ForegroundWeatherType(val nameType: String) {
    Default("Default"),
    USA("USA"),
    Egypt("Egypt"),
    Australia("Australia"),
    Japan("Japan"),
    Italy("Italy");

    // The day or night picture for the present time, from image() in BackgroundDomain.kt
    val image: String
        get() = image()
}
