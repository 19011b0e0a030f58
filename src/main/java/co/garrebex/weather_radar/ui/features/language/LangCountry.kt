package co.garrebex.weather_radar.ui.features.language

/**
 * The languages the app has texts for (remote config multi_language, assets json/strings_*.json).
 * AppUtil.getLocale() falls back to ENG for any other system language.
 */
enum class LangCountry(val code: String) {
    ENG("en"),
    JPN("ja")
}

val listCountry: List<LangCountry> = LangCountry.entries
