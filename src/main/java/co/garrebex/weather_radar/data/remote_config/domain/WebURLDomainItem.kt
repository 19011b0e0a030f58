package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WebURLDomainItem(
    @b_2("isDefault")
    val isDefault: Boolean,
    @b_2("type")
    val type: String,
    @b_2("url")
    val url: String,
    @b_2("javascript")
    val javascript: String,
    @b_2("isPremium")
    val isPremium: Boolean
) {
    /**
     * A null argument keeps the current value. javascript has no parameter, so it is always
     * carried over unchanged.
     */
    fun copyWith(
        isDefault: Boolean? = null,
        type: String? = null,
        url: String? = null,
        isPremium: Boolean? = null
    ) = WebURLDomainItem(
        isDefault = isDefault ?: this.isDefault,
        type = type ?: this.type,
        url = url ?: this.url,
        javascript = this.javascript,
        isPremium = isPremium ?: this.isPremium
    )
}
