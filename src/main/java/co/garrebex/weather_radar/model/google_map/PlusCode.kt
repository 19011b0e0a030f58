/*
 * Holds the two plus code strings, compound and global, read from snake_case JSON keys.
 */
package co.garrebex.weather_radar.model.google_map

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PlusCode(
    @SerializedName("compound_code")
    val compoundCode: String,
    @SerializedName("global_code")
    val globalCode: String
)
