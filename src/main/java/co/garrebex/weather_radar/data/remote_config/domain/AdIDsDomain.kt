package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdIDsDomain(
    @b_2("admod")
    val admod: AdTypeDomain? = null,
    @b_2("applovin")
    val applovin: AdTypeDomain? = null,
    @b_2("isAdMod")
    val isAdMod: Boolean = true,
)
