/*
 * Models one remote-config web URL entry with a type, a URL, script text and default and premium
 * flags, with JSON keys pinned for both Gson and kotlinx.serialization.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WebURLDomainItem(
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("javascript")
    val javascript: String,
    @SerializedName("isPremium")
    val isPremium: Boolean
) {
    /**
     * Builds a new item where each null argument keeps the current value and javascript is always
     * carried over, so copyWith(url = "x") changes only url.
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
