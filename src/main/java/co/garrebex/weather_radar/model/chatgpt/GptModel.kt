/*
 * Describes a model entry with name, id, token cap and pro and active flags; @Keep stops code
 * shrinking from removing it.
 */
package co.garrebex.weather_radar.model.chatgpt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GptModel(
    @SerializedName("name") val name: String = "",
    @SerializedName("model") val model: String = "",
    @SerializedName("maxTokens") val maxTokens: Long = -1L,
    @SerializedName("isPro") val isPro: Boolean = false,
    @SerializedName("isActive") val isActive: Boolean = true
)
