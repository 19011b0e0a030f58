package co.garrebex.weather_radar.ui.features.maps.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.garrebex.weather_radar.ui.features.map.domain.MapsType
import co.garrebex.weather_radar.ui.features.map.domain.detail

/**
 * The map types of the maps sheet. jsOverlay and jsProduct are the layer and the data source the
 * map page is told to show; titles and icons come from MapsType.detail().
 */
enum class WeatherMapType(val mapsType: MapsType, val jsOverlay: String, val jsProduct: String) {
    Radar(MapsType.Radar, "radar", "radar"),
    AdvancedPrecipitation(MapsType.AdvancedPrecipitation, "rain", "ecmwf"),
    BasicPrecipitation(MapsType.BasicPrecipation, "rain", "gfs"),
    Temperature(MapsType.Temperature, "temp", "ecmwf"),
    Cloud(MapsType.Cloud, "clouds", "ecmwf"),
    Wind(MapsType.Wind, "wind", "ecmwf"),
    Fire(MapsType.Fire, "fires", "fires");

    val icon: String get() = mapsType.detail().icon
    val imageBackground: String get() = mapsType.detail().backgroundIcon
    val title: String @Composable get() = stringByName(mapsType.detail().title)
    val subtitle: String @Composable get() = stringByName(mapsType.detail().description)
}

// The right-hand panel shows the current type by its background image.
fun WeatherMapType.getImageBackground(): String = imageBackground

/**
 * A string resource looked up by its name (the domain files name their texts); the name itself when
 * there is no such string.
 */
@Composable
fun stringByName(name: String): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id != 0) stringResource(id) else name
}
