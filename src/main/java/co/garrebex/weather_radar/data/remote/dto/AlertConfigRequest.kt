/*
 * Carries a user's alert settings for JSON serialization: coordinates, push token, display units,
 * one switch per hazard and a start/end schedule, with Gson mapping each property to the key in
 * its @SerializedName.
 */
package co.garrebex.weather_radar.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.util.TimeZone

@Serializable
@Keep
data class AlertConfigRequest(
    @SerializedName("timeUnit")
    val timeFormat: String = "12H",
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lang")
    val language: String = "en",
    @SerializedName("earthquakeAlert")
    val isEarthquakeAlertEnabled: Boolean = false,
    @SerializedName("fireAlert")
    val isFireAlertEnabled: Boolean = false,
    @SerializedName("endTime")
    val scheduleEndTime: String = "08:00",
    @SerializedName("schedule")
    val isScheduled: Boolean = false,
    @SerializedName("tornadoAlert")
    val isTornadoAlertEnabled: Boolean = false,
    @SerializedName("precipitationUnit")
    val precipitationUnit: String = "mm",
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("lightningAlert")
    val isLightningAlertEnabled: Boolean = false,
    @SerializedName("pushToken")
    val fcmPushToken: String,
    @SerializedName("timezone")
    val timezoneId: String = TimeZone.getDefault().id,
    @SerializedName("temperatureUnit")
    val temperatureUnit: String = "°F",
    @SerializedName("startTime")
    val scheduleStartTime: String = "08:00",
    @SerializedName("stormAlert")
    val isStormAlertEnabled: Boolean = false
)
