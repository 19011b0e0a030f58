/*
 * Turns app actions into TrackingEvent objects and hands them to AnalyticsHub.trackEvent. Most
 * methods send one event with a constant name and either no parameters or a small map of
 * parameters. The purchase methods turn a PurchaseTrackingDto into a JSON string and then into a
 * parameter map through JsonMapParser. Purchase success does more than the others: it asks the hub
 * about a missing GAID, sends the purchase to each enabled provider, and sends several events that
 * share one JSON payload.
 */
package co.garrebex.weather_radar.data.analytics

import analytics.AnalyticsHub
import tracking.PurchaseTrackingDto
import analytics.PurchaseVerificationData
import json.JsonMapParser
import kotlinx.serialization.json.Json
import tracking.PurchaseRequest
import tracking.TrackingEvent
import timber.log.Timber

/**
 * A stateless singleton, so it can be called from any screen without setup.
 */
object AnalyticHelper {
    /**
     * Success sends consent_ad with isSuccess=true; failure sends consent_ad_error with the
     * caller's map, which may be null.
     */
    fun eventConsentAd(isSuccess: Boolean = true, dataFailed: MutableMap<String, Any>? = null) {
        if (isSuccess)
            AnalyticsHub.trackEvent(
                TrackingEvent(AnalyticEvent.CONSENT_AD, mutableMapOf("isSuccess" to true))
            )
        else AnalyticsHub.trackEvent(
            TrackingEvent(AnalyticEvent.CONSENT_AD + "_error", dataFailed)
        )
    }

    /**
     * Skipped steps send nothing, so only steps the user actually reached are counted.
     */
    fun eventIntroSellect(index: Int, isSkip: Boolean) {
        if (isSkip) return
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.INTRO_STEP.replace("#STEP", (index + 1).toString()), null
            )
        )
    }

    fun favoriteLocation(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.FAVORITE_LOCATION, null
            )
        )
    }

    /**
     * Both values go in the parameter map under fixed keys, so the same event name covers every
     * alert type and screen.
     */
    fun overMapAlert(type: String, screenName: String){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.OVER_MAP_ALERT, mutableMapOf("over_map_type" to type, "screen_name" to screenName)
            )
        )
    }

    fun permissionRequest(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.PERMISSION_REQUEST, null
            )
        )
    }

    fun searchLocation(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SEARCH_LOCATION, null
            )
        )
    }

    fun selectForecastDay(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_FORECAST_DAY, null
            )
        )
    }

    fun selectHourByHour(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_HOUR_BY_HOUR, null
            )
        )
    }

    /**
     * The name becomes part of the event name itself, not a parameter, so "radar" is sent as
     * select_radar.
     */
    fun selectIndicatorHighLight(name: String){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_INDICATOR.replace("#NAME", name), null
            )
        )
    }

    fun selectInterval(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_INTERVAL, null
            )
        )
    }

    fun selectToasterAlert(type: String){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_TOASTER, mutableMapOf("toggle_type" to type),
            )
        )
    }

    fun sellectMap(mapType: String){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SELECT_MAP, mutableMapOf("map_type" to mapType)
            )
        )
    }

    fun sendEventPurchaseCancel(
        dto: PurchaseTrackingDto
    ) {
        // Cancel, fail and start all serialise the DTO the same way and differ only in the event
        // name.
        val jsonString = Json.encodeToString(PurchaseTrackingDto.serializer(), dto)
        val map = JsonMapParser.parseToMap(jsonString).toMutableMap()
        AnalyticsHub.trackEvent(TrackingEvent("purchase_cancel", map))
    }

    fun sendEventPurchaseFailed(
        dto: PurchaseTrackingDto
    ) {
        val jsonString = Json.encodeToString(PurchaseTrackingDto.serializer(), dto)
        val map = JsonMapParser.parseToMap(jsonString).toMutableMap()
        AnalyticsHub.trackEvent(TrackingEvent("purchase_fail", map))
    }

    fun sendEventPurchaseStart(dto: PurchaseTrackingDto) {
        val jsonString = Json.encodeToString(PurchaseTrackingDto.serializer(), dto)
        val map = JsonMapParser.parseToMap(jsonString).toMutableMap()
        AnalyticsHub.trackEvent(
            TrackingEvent("purchase_start", map)
        )
    }

    /**
     * The extra map is merged only into the cc_iap subscription event. It is not added to the
     * purchase_success events.
     */
    fun sendEventPurchaseSuccess(
        purchaseRequest: PurchaseRequest,
        purchaseTrackingDTO: PurchaseTrackingDto, extra: Map<String, Any>
    ) {
        Timber.tag("AnalyticHelper").v("sendEventPurchaseSuccess")
        // The missing-GAID callback runs first, but tracking goes on whether or not it fills the
        // GAID.
        if (AnalyticsHub.gaid == null) {
            AnalyticsHub.onMissingGaid.invoke()
        }
        // Example: productId com.app.weekly_trial gives product weekly_trial, subType weekly, and
        // the events purchase_success_weekly_trial and purchase_success_weekly.
        val id = purchaseRequest.productId
        val products = id.split(".")
        val product = if (products.isNotEmpty()) {
            products.last()
        } else id

        val subType = if (product.split("_").isNotEmpty()) {
            product.split("_").first()
        } else ""
        // Each provider is wrapped in its own try, so one that throws is only logged and the
        // remaining providers still receive the purchase.
        AnalyticsHub.providers.forEach {
            try {
                if (it.isEnabled()) {
                    it.trackPurchase(purchaseRequest)
                }
            } catch (e: Exception) {
                Timber.tag("MLAnalysis").v(e)
            }
        }
        if (purchaseRequest.isSubscription) {
            // If purchaseData is not valid verification JSON, decoding throws here, and none of
            // the purchase_success events below are sent.
            val verificationData = AnalyticsHub.json.decodeFromString(
                PurchaseVerificationData.serializer(), purchaseRequest.purchaseData
            )
            val items = mutableMapOf<String, Any>(
                "type" to "Subscription",
                "localizedPrice" to purchaseRequest.localizedPrice,
                "isoCurrencyCode" to purchaseRequest.isoCurrencyCode,
                "productId" to id,
                "daysTrial" to purchaseTrackingDTO.daysTrial
            )
            // extra is merged after the base keys, so an extra entry named type or productId
            // replaces the value set above.
            items.putAll(extra)
            // The purchase token is sent in 40-character parts
            verificationData.purchaseToken?.chunked(40)?.forEachIndexed { index, tokenPart ->
                items["transaction_id_p${index + 1}"] = tokenPart
            }
            AnalyticsHub.trackEvent(
                TrackingEvent("cc_iap", items)
            )
        }
        // Each event below gets its own freshly parsed map, so no two events share one mutable
        // map.
        val jsonString = Json.encodeToString(PurchaseTrackingDto.serializer(), purchaseTrackingDTO)
        val purchaseSuccessParams = JsonMapParser.parseToMap(jsonString).toMutableMap()

        AnalyticsHub.trackEvent(
            TrackingEvent("purchase_success", purchaseSuccessParams)
        )
        // General trigger
        val totalParams = JsonMapParser.parseToMap(jsonString).toMutableMap()
        AnalyticsHub.trackEvent(
            TrackingEvent("purchase_success_total", totalParams)
        )
        // Details trigger
        AnalyticsHub.trackEvent(
            TrackingEvent(
                "purchase_success_$product", JsonMapParser.parseToMap(jsonString).toMutableMap()
            )
        )
        // Only sent when the part before the first underscore is non-empty. A product starting
        // with "_" skips this event.
        if (subType.isNotEmpty()) {
            // General of subscription
            AnalyticsHub.trackEvent(
                TrackingEvent(
                    "purchase_success_$subType", JsonMapParser.parseToMap(jsonString).toMutableMap()
                )
            )
        }
    }

    fun shareApp(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.SHARE_APP, null
            )
        )
    }

    fun showAIChat(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.AI_CHAT, null
            )
        )
    }

    fun showIntroSubs() {
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.INTRO_SUBS, null
            )
        )
    }

    fun showRating(){
        AnalyticsHub.trackEvent(
            TrackingEvent(
                AnalyticEvent.RATING, null
            )
        )
    }
}
