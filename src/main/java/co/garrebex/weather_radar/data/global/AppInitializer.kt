package co.garrebex.weather_radar.data.global

import android.app.Application
import android.content.Context
import analytics.AnalyticsHub
import analytics.AnalyticsProvider
import app.analytics.AdjustCustomConfig
import co.garrebex.mladkit.MLAdKit
import co.garrebex.mladkit_core.listener.TrackingAdListener
import co.garrebex.mladkit_core.model.AdConfig
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import co.garrebex.mladkit_core.model.LoadAdRequest
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tracking.AdRevenueEvent
import tracking.TrackingEvent

/**
 * Start-up work of the splash: remote config, the store, analytics, then the ad kit. Premium
 * users get no ad kit. onInitSuccess runs once all of it is done; onError gets the first failure.
 */
class AppInitializer(
    private val appContext: Context,
    private val localStorage: LocalStorage,
    private val storekitManager: StorekitManager,
    private val adsManager: AdsManager
) {
    private val analyticsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val trackingAdListener = object : TrackingAdListener {
        override fun trackingEventAd(eventName: String, adType: AdType, adSource: AdSource, adUnitId: String) {
            AnalyticsHub.trackEvent(
                TrackingEvent(eventName, mapOf("ad_source" to adSource.name, "ad_unit_id" to adUnitId))
            )
        }

        override fun onAdRevenue(
            adType: AdType,
            adSource: AdSource,
            adUnitId: String,
            revenue: Double,
            currencyCode: String,
            adNetwork: String?,
            adPlacement: String?,
            adFormat: String?
        ) {
            val event = AdRevenueEvent(
                adPlatform = adSource.name,
                adUnitName = adUnitId,
                revenue = revenue,
                currency = currencyCode,
                adSource = adNetwork ?: adSource.name,
                adFormat = adFormat ?: adType.name,
                adPlacement = adPlacement
            )
            AnalyticsHub.providers.forEach {
                try {
                    if (it.isEnabled()) it.trackAdRevenue(event)
                } catch (e: Exception) {
                    Timber.tag(TAG).w(e)
                }
            }
        }
    }

    suspend fun init(
        onInitSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        context: Context
    ) {
        try {
            RemoteConfigService.init()
            storekitManager.init()
            initAnalytics(context)
            if (localStorage.isPremium().first()) {
                onInitSuccess()
                return
            }
            withContext(Dispatchers.Main) {
                MLAdKit.init(
                    context = appContext,
                    adConfig = AD_CONFIG,
                    trackingAdListener = trackingAdListener,
                    mediations = emptyList(),
                    isDebug = false
                ) { isSuccess ->
                    if (isSuccess) {
                        MLAdKit.preloadAds(
                            LoadAdRequest(
                                preloadAppOpen = true,
                                preloadAppResume = true,
                                preloadInterstitial = true,
                                preloadReward = true
                            )
                        )
                        MLAdKit.registerBackgroundAppOpenAd()
                    }
                    // A failed ad kit leaves the app usable without ads.
                    onInitSuccess()
                }
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }

    private suspend fun initAnalytics(context: Context) {
        AnalyticsHub.initProviders(
            context = context.applicationContext,
            // No Qonversion key and no Adjust app token are shipped with the app.
            qonversionKey = null,
            adjustConfig = AdjustCustomConfig(ADJUST_APP_TOKEN, RemoteConfigService.getAdjustTokens()),
            initFacebookSdk = true,
            enabledProviders = arrayListOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FACEBOOK,
                AnalyticsProvider.ADJUST
            ),
            registerAdjustCallbacks = { callbacks ->
                (appContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(callbacks)
            }
        )
        // The common properties need the ids, which take a while; the splash does not wait.
        analyticsScope.launch {
            AnalyticsHub.initAnalytics(context.applicationContext)
        }
    }

    companion object {
        private const val TAG = "AppInitializer"
        private const val ADJUST_APP_TOKEN = ""

        // The app ships the ad network's test unit ids.
        private val AD_CONFIG = AdConfig(
            firstAppOpenAdUnitIds = listOf(MLAdKit.appOpenTestAdUnitId),
            appOpenAdUnitIds = listOf(MLAdKit.appOpenTestAdUnitId),
            interstitialAdUnitIds = listOf(MLAdKit.interstitialTestAdUnitId),
            rewardedAdUnitIds = listOf(MLAdKit.rewardedTestAdUnitId),
            bannerAdUnitIds = listOf(MLAdKit.bannerTestAdUnitId),
            nativeAdUnitIds = listOf(MLAdKit.nativeTestAdUnitId)
        )
    }
}
