package co.garrebex.weather_radar.ui.features.menu.compose

/**
 * The rows of the settings tab, in the order they are listed.
 */
enum class MenuType {
    Rating,
    Restore,
    ContactUs,
    ShareApp,
    TermOfService,
    PrivacyPolicy
}
