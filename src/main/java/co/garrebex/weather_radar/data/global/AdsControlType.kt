package co.garrebex.weather_radar.data.global

/**
 * Ad placements of the app; key() is the placement's "type" in the ad_limit_control remote config.
 */
enum class AdsControlType {
    Home,
    Forecast,
    Setting,
    Intro,
    Search,
    ChangeMap,
    Storm,
    Lightning,
    Fire,
    BottomBar;

    fun key(): String = when (this) {
        Home -> "home"
        Forecast -> "forecast"
        Setting -> "setting"
        Intro -> "intro"
        Search -> "search"
        ChangeMap -> "change_map"
        Storm -> "hurricane"
        Lightning -> "lightening"
        Fire -> "fires"
        BottomBar -> "bottom_bar"
    }
}
