package co.garrebex.weather_radar.ui.features.forecast.domain

/**
 * Min60 is a probability of 60 % or more, Max60 one below 60 % (AppUtil.rainTypeFromValue).
 */
enum class RainProbabilityType {
    Min60, Max60
}

/**
 * The when has no else branch, so any new type must be mapped here.
 */
fun RainProbabilityType.description(): String = when (this) {
    RainProbabilityType.Min60 -> "highChanceOf"
    RainProbabilityType.Max60 -> "slightChanceOf"
}
