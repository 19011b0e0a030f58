/*
 * Sends analytics to a set of trackers. initProviders builds and initializes one tracker for each
 * enabled provider type. initAnalytics fills the shared properties and fetches the advertising and
 * Adjust ids, and trackEvent and setUserProperty send to each enabled tracker. Every event carries
 * the shared properties, a fresh event_time and, once it is known, the gaid. All state lives in
 * the object, so providers and commonProperties are shared by every caller. initProviders must run
 * before events are tracked, because trackEvent reaches only trackers already in providers. Each
 * tracker call is wrapped so that one failing tracker does not stop the rest.
 */
package analytics

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.analytics.AdjustCustomConfig
import app.analytics.AdjustLifecycleCallbacks
import app.analytics.FacebookHandlerParams
import app.analytics.QonversionHandlerParams
import com.adjust.sdk.Adjust
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

object AnalyticsHub {
    private const val TAG = "MLAnalysis"

    /**
     * Filled by the Adjust getAdid callback and by PerformAuthId; sendAdjustAdId sends it as a
     * user property.
     */
    private var adid: String? = null
    /**
     * Written from the PerformGeneralId callback and read by trackEvent and setUserProperty;
     * volatile makes each write visible to those readers.
     */
    @Volatile
    var gaid: String? = null
        private set

    // Trackers whose initialization completed
    val providers = mutableListOf<AnalyticsHandler>()
    /**
     * Each created tracker is entered here as false before initialize runs, so a tracker whose
     * initialize throws stays here but never reaches providers.
     */
    private val providerStates = mutableMapOf<AnalyticsHandler, Boolean>()
    /**
     * Filled by initAnalytics and copied first into every tracked event.
     */
    private val commonProperties = mutableMapOf<String, Any>()

    // Decodes purchase JSON; the store adds fields the models don't name.
    val json = Json { ignoreUnknownKeys = true }

    // Called whenever the advertising id is still unknown
    var onMissingGaid: () -> Unit = {}

    suspend fun initProviders(
        context: Context,
        qonversionKey: String?,
        adjustConfig: AdjustCustomConfig,
        initFacebookSdk: Boolean,
        enabledProviders: ArrayList<AnalyticsProvider>,
        registerAdjustCallbacks: (AdjustLifecycleCallbacks) -> Unit
    ) {
        // Clearing first makes a repeated call replace the trackers rather than add duplicates.
        providers.clear()
        providerStates.clear()

        enabledProviders.forEach { type ->
            try {
                val handlerParams = when (type) {
                    AnalyticsProvider.QON_VERSION -> {
                        // A null or empty key skips only this provider type, and the loop goes on
                        // to the next one.
                        if (qonversionKey.isNullOrEmpty()) {
                            Timber.tag(TAG).v("no Qonversion key")
                            return@forEach
                        }
                        QonversionHandlerParams(qonversionKey)
                    }

                    AnalyticsProvider.ADJUST -> {
                        registerAdjustCallbacks(AdjustLifecycleCallbacks())
                        adjustConfig
                    }

                    AnalyticsProvider.FACEBOOK -> FacebookHandlerParams(initFacebookSdk)
                    else -> null
                }

                // Types not matched above get null params. The tracker joins providers only after
                // initialize returns; if initialize throws, the catch logs it and the loop
                // continues.
                type.createTracker(handlerParams).apply {
                    providerStates[this] = false
                    initialize(context)
                    providers.add(this)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).v("%s", e.localizedMessage)
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        // When gaid is known it is written into the event's own properties map, so the caller's
        // map is changed too; a null map gets nothing.
        val map = event.properties
        val theGaid = gaid
        when (theGaid) {
            null -> onMissingGaid()
            else -> map?.put("gaid", theGaid)
        }

        // Later puts win: with shared user_id "a" and event user_id "b", the tracker sees "b".
        // event_time is the time of this call unless the event itself sets event_time.
        val mergedProperties = LinkedHashMap<String, Any?>().apply {
            putAll(commonProperties)
            put("event_time", System.currentTimeMillis())
            map?.let { putAll(it) }
        }

        providers.forEach {
            try {
                // A tracker gets the event only if it is enabled and accepts it, and all such
                // trackers receive the same merged map.
                if (!it.isEnabled() || !it.accepts(event)) return@forEach
                it.track(AnalyticsEvent(event.name, mergedProperties))
            } catch (e: Exception) {
                Timber.tag(TAG).v(e)
            }
        }
    }

    fun sendAdjustAdId() {
        Adjust.getAdid {
            adid = it
        }
        // Sends the adid field as it stands right after the request; a null or empty value returns
        // without sending.
        if (adid.isNullOrEmpty()) return
        setUserProperty(
            QUserPropertyKey.AdjustAdId.userPropertyCode, adid ?: ""
        )
    }

    private fun setUserProperty(key: String, value: String) {
        // The property is still sent when gaid is null; the hook only reports that it is missing.
        if (gaid == null) {
            onMissingGaid()
        }

        providers.forEach {
            try {
                if (it.isEnabled()) {
                    it.setUserProperty(key, value)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).v(e)
            }
        }
    }

    suspend fun initAnalytics(context: Context) {
        withContext(Dispatchers.IO) {
            // Install date is the current day in the yyyy-MM-dd pattern, formatted with the device
            // locale.
            val currentDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }

            // event_time here is replaced per event in trackEvent; a repeated call
            // overwrites the same keys.
            commonProperties += mapOf(
                "event_time" to System.currentTimeMillis(),
                "user_id" to (PerformHashMail(context) ?: ""),
                "user_tier" to getSpendTier(),
                "device_vendor" to manufacturer,
                "app_version" to HelperMySelf.getAppVersion(context, true),
                "date_install" to currentDate,
                "user_session" to SharedPreferencesServices.cachedModels.localTimesharesOpened,
            )
        }
        // Ids are fetched only while gaid is unknown, so a later call with a known gaid goes
        // straight to sendAdjustAdId.
        if (gaid.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                PerformGeneralId(context) { id ->
                    gaid = id
                    // Posting to the main looper sends the late-arriving id as user_id on the main
                    // thread, the same thread the bulk send below uses.
                    Handler(Looper.getMainLooper()).post {
                        setUserProperty("user_id", gaid.orEmpty())
                    }
                }
                PerformAuthId(context) { adid = it }
                // The fixed one second wait gives the id callbacks time to fire; if they have not,
                // an empty user_id is sent and replaced once the id arrives.
                delay(1000)

                withContext(Dispatchers.Main) {
                    providers.forEach {
                        try {
                            if (it.isEnabled()) {
                                it.setUserProperty("user_id", gaid.orEmpty())
                            }
                        } catch (e: Exception) {
                            Timber.tag(TAG).v(e)
                        }
                    }
                }
            }
        }

        // Runs on every call, after the id step above when that step runs.
        sendAdjustAdId()
    }
}
