/*
 * Maps each WeatherCodeType constant to the values the rest of the code reads from it: text keys,
 * display labels, icon and overlay asset URIs, a rain flag and an integer code. Each function is a
 * single exhaustive when over the enum with no else branch. Adding a constant to WeatherCodeType
 * therefore stops compilation until every function here has a branch for it. The functions share
 * no state and can be called in any order, and each returns a fixed value for a given constant.
 */
package co.garrebex.weather_radar.model.forecast

/**
 * Returns a distinct snake_case key for each of the 28 constants, so unlike descriptionInSearch()
 * the result identifies the constant uniquely. Intensity is spelled out, e.g. Drizzle53 gives
 * drizzle_moderate_intensity while Drizzle55 gives drizzle_dense_intensity.
 */
fun WeatherCodeType.description()= when(this){
    WeatherCodeType.ClearSky0 -> "clear_sky"
    WeatherCodeType.MainlyClear1 -> "mainly_clear"
    WeatherCodeType.PartlyCloudy2 -> "partly_cloudy"
    WeatherCodeType.Overcast3 -> "overcast"
    WeatherCodeType.Fog45 -> "fog"
    WeatherCodeType.RimeFog48 -> "depositing_rime_fog"
    WeatherCodeType.Drizzle51 -> "drizzle_light_intensity"
    WeatherCodeType.Drizzle53 -> "drizzle_moderate_intensity"
    WeatherCodeType.Drizzle55 -> "drizzle_dense_intensity"
    WeatherCodeType.Drizzle56 -> "freezing_drizzle_light_intensity"
    WeatherCodeType.Drizzle57 -> "freezing_drizzle_dense_intensity"
    WeatherCodeType.Rain61 -> "rain_slight_intensity"
    WeatherCodeType.Rain63 -> "rain_moderate_intensity"
    WeatherCodeType.Rain65 -> "rain_heavy_intensity"
    WeatherCodeType.Rain66 -> "freezing_rain_light_intensity"
    WeatherCodeType.Rain67 -> "freezing_rain_heavy_intensity"
    WeatherCodeType.Snow71 -> "snow_fall_slight_intensity"
    WeatherCodeType.Snow73 -> "snow_fall_moderate_intensity"
    WeatherCodeType.Snow75 -> "snow_fall_heavy_intensity"
    WeatherCodeType.Snow77 -> "snow_grains"
    WeatherCodeType.Rain80 -> "rain_showers_slight"
    WeatherCodeType.Rain81 -> "rain_showers_moderate"
    WeatherCodeType.Rain82 -> "rain_showers_violent"
    WeatherCodeType.Snow85 -> "snow_showers_slight"
    WeatherCodeType.Snow86 -> "snow_showers_heavy"
    WeatherCodeType.Thunderstorm95 -> "thunderstorm_slight_moderate"
    WeatherCodeType.Thunderstorm96 -> "thunderstorm_slight_hail"
    WeatherCodeType.Thunderstorm99 -> "thunderstorm_heavy_hail"
}

/**
 * Returns coarser keys than description(): grades of one kind collapse, so Snow71, Snow73 and
 * Snow75 all give snow_fall and the three thunderstorm constants give thunderstorm, and a result
 * cannot be mapped back to one constant. Cloud cover also differs, e.g. PartlyCloudy2 gives
 * mainly_partly_cloudy here but partly_cloudy from description().
 */
fun WeatherCodeType.descriptionInSearch()= when(this){
    WeatherCodeType.ClearSky0 -> "clear_sky"
    WeatherCodeType.MainlyClear1 -> "mainly_clear"
    WeatherCodeType.PartlyCloudy2 -> "mainly_partly_cloudy"
    WeatherCodeType.Overcast3 -> "mainly_overcast"
    WeatherCodeType.Fog45 -> "fog"
    WeatherCodeType.RimeFog48 -> "depositing_rime_fog"
    WeatherCodeType.Drizzle51 -> "drizzle_light"
    WeatherCodeType.Drizzle53 -> "drizzle_moderate"
    WeatherCodeType.Drizzle55 -> "drizzle_dense"
    // Both freezing drizzle grades share one key here, while description() keeps light and dense
    // apart.
    WeatherCodeType.Drizzle56 -> "freezing_drizzle"
    WeatherCodeType.Drizzle57 -> "freezing_drizzle"
    WeatherCodeType.Rain61 -> "rain_slight"
    WeatherCodeType.Rain63 -> "rain_moderate"
    WeatherCodeType.Rain65 -> "rain_heavy"
    WeatherCodeType.Rain66 -> "freezing_rain"
    WeatherCodeType.Rain67 -> "freezing_rain"
    WeatherCodeType.Snow71 -> "snow_fall"
    WeatherCodeType.Snow73 -> "snow_fall"
    WeatherCodeType.Snow75 -> "snow_fall"
    WeatherCodeType.Snow77 -> "snow_grains"
    WeatherCodeType.Rain80 -> "rain_showers"
    WeatherCodeType.Rain81 -> "rain_showers"
    WeatherCodeType.Rain82 -> "rain_showers"
    WeatherCodeType.Snow85 -> "snow_showers"
    WeatherCodeType.Snow86 -> "snow_showers"
    WeatherCodeType.Thunderstorm95 -> "thunderstorm"
    WeatherCodeType.Thunderstorm96 -> "thunderstorm"
    WeatherCodeType.Thunderstorm99 -> "thunderstorm"
}

fun WeatherCodeType.iconDay() = when (this) {
    WeatherCodeType.ClearSky0 -> "file:///android_asset/icons/ic_clear_sky.png"
    WeatherCodeType.MainlyClear1 -> "file:///android_asset/icons/ic_mainly_clear.png"
    WeatherCodeType.PartlyCloudy2 -> "file:///android_asset/icons/ic_mainly_partly_cloudy_day.png"
    WeatherCodeType.Overcast3 -> "file:///android_asset/icons/ic_mainly_overcast.png"
    // Fog45 shares the rime fog icon with RimeFog48; this mapping has no separate fog icon.
    WeatherCodeType.Fog45 -> "file:///android_asset/icons/ic_depositing_rime_fog.png"
    WeatherCodeType.RimeFog48 -> "file:///android_asset/icons/ic_depositing_rime_fog.png"
    WeatherCodeType.Drizzle51 -> "file:///android_asset/icons/ic_drizzle_day.png"
    WeatherCodeType.Drizzle53 -> "file:///android_asset/icons/ic_drizzle_day.png"
    WeatherCodeType.Drizzle55 -> "file:///android_asset/icons/ic_drizzle_day.png"
    WeatherCodeType.Drizzle56 -> "file:///android_asset/icons/ic_drizzle_day.png"
    WeatherCodeType.Drizzle57 -> "file:///android_asset/icons/ic_drizzle_day.png"
    WeatherCodeType.Rain61 -> "file:///android_asset/icons/ic_rain_slight_day.png"
    WeatherCodeType.Rain63 -> "file:///android_asset/icons/ic_rain_slight_day.png"
    WeatherCodeType.Rain65 -> "file:///android_asset/icons/ic_rain_slight_day.png"
    WeatherCodeType.Rain66 -> "file:///android_asset/icons/ic_freezing_rain.png"
    WeatherCodeType.Rain67 -> "file:///android_asset/icons/ic_freezing_rain.png"
    WeatherCodeType.Snow71 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow73 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow75 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow77 -> "file:///android_asset/icons/ic_snow_grains.png"
    WeatherCodeType.Rain80 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Rain81 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Rain82 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Snow85 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow86 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Thunderstorm95 -> "file:///android_asset/icons/ic_thunderstorm_slight.png"
    // Thunderstorm96 takes the slight icon, so Thunderstorm99 is the only constant that maps to
    // ic_thunderstorm_hail.png.
    WeatherCodeType.Thunderstorm96 -> "file:///android_asset/icons/ic_thunderstorm_slight.png"
    WeatherCodeType.Thunderstorm99 -> "file:///android_asset/icons/ic_thunderstorm_hail.png"
}

/**
 * Night counterpart of iconDay(). Clear, mainly clear, partly cloudy, drizzle and Rain61 to Rain65
 * switch to _night files. Overcast3, freezing rain, snow, showers and thunderstorms return exactly
 * the same URI as iconDay(), so a caller choosing between the two gets one icon for those codes at
 * any hour.
 */
fun WeatherCodeType.iconNight() = when (this) {
    WeatherCodeType.ClearSky0 -> "file:///android_asset/icons/ic_clear_sky_night.png"
    WeatherCodeType.MainlyClear1 -> "file:///android_asset/icons/ic_mainly_clear_night.png"
    WeatherCodeType.PartlyCloudy2 -> "file:///android_asset/icons/ic_mainly_partly_cloudy_night.png"
    WeatherCodeType.Overcast3 -> "file:///android_asset/icons/ic_mainly_overcast.png"
    // Both fog constants reuse the partly cloudy night icon, whereas iconDay() gives them the rime
    // fog icon.
    WeatherCodeType.Fog45 -> "file:///android_asset/icons/ic_mainly_partly_cloudy_night.png"
    WeatherCodeType.RimeFog48 -> "file:///android_asset/icons/ic_mainly_partly_cloudy_night.png"
    WeatherCodeType.Drizzle51 -> "file:///android_asset/icons/ic_drizzle_night.png"
    WeatherCodeType.Drizzle53 -> "file:///android_asset/icons/ic_drizzle_night.png"
    WeatherCodeType.Drizzle55 -> "file:///android_asset/icons/ic_drizzle_night.png"
    WeatherCodeType.Drizzle56 -> "file:///android_asset/icons/ic_drizzle_night.png"
    WeatherCodeType.Drizzle57 -> "file:///android_asset/icons/ic_drizzle_night.png"
    WeatherCodeType.Rain61 -> "file:///android_asset/icons/ic_rain_slight_night.png"
    WeatherCodeType.Rain63 -> "file:///android_asset/icons/ic_rain_slight_night.png"
    WeatherCodeType.Rain65 -> "file:///android_asset/icons/ic_rain_slight_night.png"
    WeatherCodeType.Rain66 -> "file:///android_asset/icons/ic_freezing_rain.png"
    WeatherCodeType.Rain67 -> "file:///android_asset/icons/ic_freezing_rain.png"
    WeatherCodeType.Snow71 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow73 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow75 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow77 -> "file:///android_asset/icons/ic_snow_grains.png"
    WeatherCodeType.Rain80 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Rain81 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Rain82 -> "file:///android_asset/icons/ic_rain_showers.png"
    WeatherCodeType.Snow85 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Snow86 -> "file:///android_asset/icons/ic_snow_fall.png"
    WeatherCodeType.Thunderstorm95 -> "file:///android_asset/icons/ic_thunderstorm_slight.png"
    WeatherCodeType.Thunderstorm96 -> "file:///android_asset/icons/ic_thunderstorm_slight.png"
    WeatherCodeType.Thunderstorm99 -> "file:///android_asset/icons/ic_thunderstorm_hail.png"
}

/**
 * Returns a URI under images/ and chooses among three overlays. Cloud covers MainlyClear1 to
 * RimeFog48, snow covers every snow constant, and rain covers drizzle, rain, showers and
 * thunderstorms. The inferred return type is non-null String.
 */
fun WeatherCodeType.imageOverlay() = when (this) {
    // ClearSky0 is the only constant without an overlay path; it returns an empty string rather
    // than null.
    WeatherCodeType.ClearSky0 -> ""
    WeatherCodeType.MainlyClear1 -> "file:///android_asset/images/img_forecast_cloud.png"
    WeatherCodeType.PartlyCloudy2 -> "file:///android_asset/images/img_forecast_cloud.png"
    WeatherCodeType.Overcast3 -> "file:///android_asset/images/img_forecast_cloud.png"
    WeatherCodeType.Fog45 -> "file:///android_asset/images/img_forecast_cloud.png"
    WeatherCodeType.RimeFog48 -> "file:///android_asset/images/img_forecast_cloud.png"
    WeatherCodeType.Drizzle51 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Drizzle53 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Drizzle55 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Drizzle56 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Drizzle57 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain61 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain63 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain65 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain66 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain67 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Snow71 -> "file:///android_asset/images/img_forecast_snow.png"
    WeatherCodeType.Snow73 -> "file:///android_asset/images/img_forecast_snow.png"
    WeatherCodeType.Snow75 -> "file:///android_asset/images/img_forecast_snow.png"
    WeatherCodeType.Snow77 -> "file:///android_asset/images/img_forecast_snow.png"
    WeatherCodeType.Rain80 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain81 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Rain82 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Snow85 -> "file:///android_asset/images/img_forecast_snow.png"
    WeatherCodeType.Snow86 -> "file:///android_asset/images/img_forecast_snow.png"
    // Thunderstorms reuse the rain overlay; no separate storm image is referenced.
    WeatherCodeType.Thunderstorm95 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Thunderstorm96 -> "file:///android_asset/images/img_forecast_rain.png"
    WeatherCodeType.Thunderstorm99 -> "file:///android_asset/images/img_forecast_rain.png"
}

/**
 * True for 16 constants: all drizzle (51 to 57), all rain (61 to 67), rain showers (80 to 82) and
 * thunderstorms (95 to 99), freezing drizzle and freezing rain included. False for the 12 clear,
 * cloud, fog and snow constants. The true set is exactly the set for which nameHourByHour()
 * returns a non-empty string, so change the two together.
 */
fun WeatherCodeType.isRain() = when (this) {
    WeatherCodeType.ClearSky0 -> false
    WeatherCodeType.MainlyClear1 -> false
    WeatherCodeType.PartlyCloudy2 -> false
    WeatherCodeType.Overcast3 -> false
    WeatherCodeType.Fog45 -> false
    WeatherCodeType.RimeFog48 -> false
    WeatherCodeType.Drizzle51 -> true
    WeatherCodeType.Drizzle53 -> true
    WeatherCodeType.Drizzle55 -> true
    WeatherCodeType.Drizzle56 -> true
    WeatherCodeType.Drizzle57 -> true
    WeatherCodeType.Rain61 -> true
    WeatherCodeType.Rain63 -> true
    WeatherCodeType.Rain65 -> true
    WeatherCodeType.Rain66 -> true
    WeatherCodeType.Rain67 -> true
    // Every snow constant is false, which matches its empty nameHourByHour() label and its snow
    // overlay in imageOverlay().
    WeatherCodeType.Snow71 -> false
    WeatherCodeType.Snow73 -> false
    WeatherCodeType.Snow75 -> false
    WeatherCodeType.Snow77 -> false
    WeatherCodeType.Rain80 -> true
    WeatherCodeType.Rain81 -> true
    WeatherCodeType.Rain82 -> true
    WeatherCodeType.Snow85 -> false
    WeatherCodeType.Snow86 -> false
    WeatherCodeType.Thunderstorm95 -> true
    WeatherCodeType.Thunderstorm96 -> true
    WeatherCodeType.Thunderstorm99 -> true
}

/**
 * Returns a title-case English label. Called with parentheses it resolves to this function;
 * without them it resolves to the enum's built-in name property, which gives the constant
 * identifier, e.g. ClearSky0 rather than Clear Sky. Labels group by kind only: Rain66 and Rain80
 * both give Rain, and Snow77 gives Snow though description() calls it snow_grains.
 */
fun WeatherCodeType.name() = when (this) {
    WeatherCodeType.ClearSky0 -> "Clear Sky"
    WeatherCodeType.MainlyClear1 -> "Mainly Clear"
    WeatherCodeType.PartlyCloudy2 -> "Partly Cloudy"
    WeatherCodeType.Overcast3 -> "Overcast"
    WeatherCodeType.Fog45 -> "Fog"
    WeatherCodeType.RimeFog48 -> "Rime Fog"
    WeatherCodeType.Drizzle51 -> "Drizzle"
    WeatherCodeType.Drizzle53 -> "Drizzle"
    WeatherCodeType.Drizzle55 -> "Drizzle"
    WeatherCodeType.Drizzle56 -> "Drizzle"
    WeatherCodeType.Drizzle57 -> "Drizzle"
    WeatherCodeType.Rain61 -> "Rain"
    WeatherCodeType.Rain63 -> "Rain"
    WeatherCodeType.Rain65 -> "Rain"
    WeatherCodeType.Rain66 -> "Rain"
    WeatherCodeType.Rain67 -> "Rain"
    WeatherCodeType.Snow71 -> "Snow"
    WeatherCodeType.Snow73 -> "Snow"
    WeatherCodeType.Snow75 -> "Snow"
    WeatherCodeType.Snow77 -> "Snow"
    WeatherCodeType.Rain80 -> "Rain"
    WeatherCodeType.Rain81 -> "Rain"
    WeatherCodeType.Rain82 -> "Rain"
    WeatherCodeType.Snow85 -> "Snow"
    WeatherCodeType.Snow86 -> "Snow"
    WeatherCodeType.Thunderstorm95 -> "Thunderstorm"
    WeatherCodeType.Thunderstorm96 -> "Thunderstorm"
    WeatherCodeType.Thunderstorm99 -> "Thunderstorm"
}

// hour by hour
fun WeatherCodeType.nameHourByHour() = when (this) {
    // The label is empty for the first six constants and for every snow constant, which are
    // exactly the constants where isRain() is false. Among the non-empty labels, drizzle, freezing
    // rain, showers and thunderstorms each collapse into one label.
    WeatherCodeType.ClearSky0 -> ""
    WeatherCodeType.MainlyClear1 -> ""
    WeatherCodeType.PartlyCloudy2 -> ""
    WeatherCodeType.Overcast3 -> ""
    WeatherCodeType.Fog45 -> ""
    WeatherCodeType.RimeFog48 -> ""
    WeatherCodeType.Drizzle51 -> "drizzle"
    WeatherCodeType.Drizzle53 -> "drizzle"
    WeatherCodeType.Drizzle55 -> "drizzle"
    WeatherCodeType.Drizzle56 -> "drizzle"
    WeatherCodeType.Drizzle57 -> "drizzle"
    // Rain61, Rain63 and Rain65 are the only constants graded by intensity in this label set.
    WeatherCodeType.Rain61 -> "slight_rain"
    WeatherCodeType.Rain63 -> "moderate_rain"
    WeatherCodeType.Rain65 -> "heavy_rain"
    WeatherCodeType.Rain66 -> "freezing_rain"
    WeatherCodeType.Rain67 -> "freezing_rain"
    WeatherCodeType.Snow71 -> ""
    WeatherCodeType.Snow73 -> ""
    WeatherCodeType.Snow75 -> ""
    WeatherCodeType.Snow77 -> ""
    WeatherCodeType.Rain80 -> "rain_showers"
    WeatherCodeType.Rain81 -> "rain_showers"
    WeatherCodeType.Rain82 -> "rain_showers"
    WeatherCodeType.Snow85 -> ""
    WeatherCodeType.Snow86 -> ""
    WeatherCodeType.Thunderstorm95 -> "thunderstorm"
    WeatherCodeType.Thunderstorm96 -> "thunderstorm"
    WeatherCodeType.Thunderstorm99 -> "thunderstorm"
}


/**
 * Returns the integer carried in each constant's suffix. Codes rise with declaration order but are
 * not contiguous, so ordinal cannot stand in for them: Fog45 has ordinal 4 but code 45, and
 * Thunderstorm99 has ordinal 27 but code 99.
 */
fun WeatherCodeType.code() = when (this) {
    WeatherCodeType.ClearSky0 -> 0
    WeatherCodeType.MainlyClear1 -> 1
    WeatherCodeType.PartlyCloudy2 -> 2
    WeatherCodeType.Overcast3 -> 3
    // The step from 3 to 45 is the first gap: no constant carries 4 to 44.
    WeatherCodeType.Fog45 -> 45
    WeatherCodeType.RimeFog48 -> 48
    WeatherCodeType.Drizzle51 -> 51
    WeatherCodeType.Drizzle53 -> 53
    WeatherCodeType.Drizzle55 -> 55
    WeatherCodeType.Drizzle56 -> 56
    WeatherCodeType.Drizzle57 -> 57
    WeatherCodeType.Rain61 -> 61
    WeatherCodeType.Rain63 -> 63
    WeatherCodeType.Rain65 -> 65
    WeatherCodeType.Rain66 -> 66
    WeatherCodeType.Rain67 -> 67
    WeatherCodeType.Snow71 -> 71
    WeatherCodeType.Snow73 -> 73
    WeatherCodeType.Snow75 -> 75
    WeatherCodeType.Snow77 -> 77
    WeatherCodeType.Rain80 -> 80
    WeatherCodeType.Rain81 -> 81
    WeatherCodeType.Rain82 -> 82
    WeatherCodeType.Snow85 -> 85
    WeatherCodeType.Snow86 -> 86
    // The thunderstorm codes are the largest, so every value this function returns lies between 0
    // and 99.
    WeatherCodeType.Thunderstorm95 -> 95
    WeatherCodeType.Thunderstorm96 -> 96
    WeatherCodeType.Thunderstorm99 -> 99
}
