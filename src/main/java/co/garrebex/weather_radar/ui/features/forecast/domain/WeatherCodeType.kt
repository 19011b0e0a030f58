package co.garrebex.weather_radar.ui.features.forecast.domain

import co.garrebex.weather_radar.model.forecast.description
import co.garrebex.weather_radar.model.forecast.descriptionInSearch
import co.garrebex.weather_radar.model.forecast.iconDay
import co.garrebex.weather_radar.model.forecast.iconNight
import co.garrebex.weather_radar.model.forecast.imageOverlay
import co.garrebex.weather_radar.model.forecast.isRain
import java.time.LocalTime
import co.garrebex.weather_radar.model.forecast.WeatherCodeType as MeteoCodeType

/**
 * The WMO weather codes the forecast service sends, each with its number (codeValue), and Other
 * for a missing or unknown code. The texts, icons and overlays come from the mappings of
 * model.forecast.WeatherCodeType with the same number.
 */
enum class WeatherCodeType(val codeValue: Int?) {
    ClearSky0(0),
    MainlyClear1(1),
    PartlyCloudy2(2),
    Overcast3(3),
    Fog45(45),
    RimeFog48(48),
    Drizzle51(51),
    Drizzle53(53),
    Drizzle55(55),
    Drizzle56(56),
    Drizzle57(57),
    Rain61(61),
    Rain63(63),
    Rain65(65),
    Rain66(66),
    Rain67(67),
    Snow71(71),
    Snow73(73),
    Snow75(75),
    Snow77(77),
    Rain80(80),
    Rain81(81),
    Rain82(82),
    Snow85(85),
    Snow86(86),
    Thunderstorm95(95),
    Thunderstorm96(96),
    Thunderstorm99(99),
    Other(null);

    // The constant of the same name; Other has none.
    private val meteo: MeteoCodeType? get() = MeteoCodeType.entries.firstOrNull { it.name == name }

    val description: String get() = meteo?.description()?.keyText() ?: ""
    val descriptionInSearch: String get() = meteo?.descriptionInSearch()?.keyText() ?: ""
    val isRain: Boolean get() = meteo?.isRain() ?: false
    val imageOverlay: String get() = meteo?.imageOverlay() ?: ""

    // Night runs from 18:30 to 05:30, both bounds excluded, as in AppUtil.isNight.
    val iconWeather: String
        get() {
            val now = LocalTime.now()
            val night = now.isAfter(LocalTime.of(18, 30)) || now.isBefore(LocalTime.of(5, 30))
            val meteo = meteo ?: MeteoCodeType.ClearSky0
            return if (night) meteo.iconNight() else meteo.iconDay()
        }
}

/**
 * The plain English of a text key: "rain_slight_intensity" gives "Rain slight intensity".
 */
internal fun String.keyText(): String = replace('_', ' ').replaceFirstChar { it.uppercase() }
