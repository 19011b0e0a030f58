package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RewardAdDomain(
    @field:b_2("description") val description: String? = null,
    @field:b_2("limit") val limit: Int = 0,
    @field:b_2("type") val type: String? = null,
)
