/*
 * Models the premium forecast config as a JSON array decoded into this list of items.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ForecastPremiumDomain : ArrayList<ForecastPremiumDomainItem>()
