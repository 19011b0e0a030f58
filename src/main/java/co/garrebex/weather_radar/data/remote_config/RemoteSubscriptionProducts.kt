/*
 * Holds two string lists, subscriptions and iaps, decoded by kotlinx.serialization; neither has a
 * default, so both keys are required.
 */
package co.garrebex.weather_radar.data.remote_config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RemoteSubscriptionProducts(
    val subscriptions: List<String>,
    val iaps: List<String>
)
