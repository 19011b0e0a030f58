/*
 * Holds one device's alert configuration as the server returns it, with Gson matching each
 * property to its JSON key through SerializedName. It records which alert types are on, the
 * location as lat and lng strings, and display units and language. When built from Kotlin, omitted
 * arguments fall back to the defaults: alert flags false, version 0, and updatedAt equal to
 * createdAt.
 */
package co.garrebex.weather_radar.data.remote.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so Gson
 * reflection still finds the fields.
 */
@Keep
data class AlertConfigResponse(

    @SerializedName("_id") val id: String,
    @SerializedName("bundleId") val bundleId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("type") val type: String,

    @SerializedName("__v") val version: Int = 0,

    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("earthquakeAlert") val isEarthquakeAlertEnabled: Boolean = false,
    @SerializedName("fireAlert") val isFireAlertEnabled: Boolean = false,
    @SerializedName("lang") val lang: String = "en",
    @SerializedName("lat") val lat: String,
    @SerializedName("lightningAlert") val isLightningAlertEnabled: Boolean = false,
    @SerializedName("lng") val lng: String,
    @SerializedName("precipitationUnit") val precipitationUnit: String = "mm",
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("pushToken") val pushToken: String? = null,
    @SerializedName("schedule") val schedule: Boolean = false,
    @SerializedName("stormAlert") val isStormAlertEnabled: Boolean = false,
    @SerializedName("temperatureUnit") val temperatureUnit: String = "°F",
    @SerializedName("timeUnit") val timeFormat: String = "12H",
    @SerializedName("tornadoAlert") val isTornadoAlertEnabled: Boolean = false,
    @SerializedName("updatedAt") val updatedAt: String = createdAt,
    @SerializedName("windSpeedUnit") val windSpeedUnit: String = "km/h"

)
