/*
 * Describes one subscription offer read from JSON through Gson, mapping each annotated key to a
 * field; all text and flag fields are nullable, so callers must handle absent values.
 */
package co.garrebex.weather_radar.data.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these fields, which Gson reads by reflection; the
 * last three fields have no annotation, so their JSON keys are the property names.
 */
@Keep
data class RemoteConfigSubscription(
    @SerializedName("id")
    val id: String?,

    @SerializedName("productId")
    val productId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("subName")
    val subName: String?,

    @SerializedName("discount")
    val discount: Int = 0,

    @SerializedName("dayTrial")
    val dayTrial: Int = 0,

    @SerializedName("order")
    val order: Int = 0,

    @SerializedName("isActive")
    val isActive: Boolean?,

    @SerializedName("timeUnit")
    val timeUnit: String? = null,

    @SerializedName("priceName")
    val priceName: String? = null,

    @SerializedName("isLayoutPriority")
    val isLayoutPriority: Boolean? = null,

    @SerializedName("trialText")
    val trialText: String? = null,

    val isHighlighted: Boolean? = null,

    val buttonText: String? = null,

    val promotionText: String? = null,
)
