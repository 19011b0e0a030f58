/*
 * Holds a reply exactly as decoded, with every field nullable and defaulting to null so absent
 * keys still decode.
 */
package co.garrebex.weather_radar.data.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MessageModelResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("object")
    val objectName: String? = null,

    @SerializedName("created")
    val created: Long? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("usage")
    val usage: UsageModelResponse? = null,

    @SerializedName("choices")
    val choices: List<ChoiceModelResponse?>? = null
)
