package co.garrebex.weather_radar.ui.features.forecast.domain

/**
 * The when has no else branch, so any new type must be mapped here.
 */
fun RainProbabilityType.description(): String = when (this) {
    RainProbabilityType.Min60 -> "highChanceOf"
    RainProbabilityType.Max60 -> "slightChanceOf"
}
