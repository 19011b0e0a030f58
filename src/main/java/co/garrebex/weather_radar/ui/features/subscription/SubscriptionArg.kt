package co.garrebex.weather_radar.ui.features.subscription

import kotlinx.serialization.Serializable

/**
 * Tells the subscription screen which screen opened it and from which entry point.
 */
@Serializable
data class SubscriptionArg(
    val screenName: String,
    val sourceName: String,
)
