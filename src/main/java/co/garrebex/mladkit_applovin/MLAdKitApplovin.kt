/*
 * Runs ads through the AppLovin MAX SDK as a process-wide singleton, with optional Amazon setup
 * and extra mediations. init stores the config and sets up the banner and native managers, then
 * starts the AppLovin SDK. Only when the SDK's initialization callback fires does it build the
 * three PopupAdHelper instances for app open, interstitial and rewarded ads and report success.
 * Show methods need an activity passed to updateActivity first and report Failed when it is gone
 * or the helpers are not built yet. As a process lifecycle observer it marks the app as
 * backgrounded on ON_STOP and shows an app open ad on the next ON_START unless that is suppressed.
 */
package co.garrebex.mladkit_applovin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import co.garrebex.mladkit_applovin.loader.InterstitialAdLoader
import co.garrebex.mladkit_applovin.loader.OpenAdLoader
import co.garrebex.mladkit_applovin.loader.PopupAdHelper
import co.garrebex.mladkit_applovin.loader.RewardedAdLoader
import co.garrebex.mladkit_applovin.manager.BannerAdManager
import co.garrebex.mladkit_applovin.manager.NativeAdManager
import co.garrebex.mladkit_applovin.model.AppOpenAdState
import co.garrebex.mladkit_applovin.model.ApplovinAdListener
import co.garrebex.mladkit_core.listener.TrackingAdListener
import co.garrebex.mladkit_core.model.AdAppLovinConfig
import co.garrebex.mladkit_core.model.AdConfig
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdRewardedItem
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import co.garrebex.mladkit_core.model.LoadAdRequest
import co.garrebex.mladkit_core.model.MLAdKitInterface
import co.garrebex.mladkit_core.model.MLAdMediation
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

object MLAdKitApplovin : MLAdKitInterface, LifecycleEventObserver {

    private val tag = MLAdKitApplovin::class.java.simpleName
    /**
     * Set in init by a cast, so any other AdConfig type makes init throw and report false.
     */
    private var adConfig: AdAppLovinConfig? = null
    private var trackingAdListener: TrackingAdListener? = null
    /**
     * Receive every activity update, lifecycle event and init call; the list is cleared and
     * refilled on each init.
     */
    private var mediations = mutableListOf<MLAdMediation>()

    /**
     * These three stay null until the SDK initialization callback runs; until then preload calls
     * do nothing and show calls fall through to the Failed branch.
     */
    private var popupAdHelperInterstitialAd: PopupAdHelper? = null
    private var popupAdHelperAppOpenAd: PopupAdHelper? = null
    private var popupAdHelperRewardedAd: PopupAdHelper? = null
    /**
     * Held weakly so the singleton does not keep a destroyed activity alive; once it is cleared,
     * every show method reports Failed.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * A one-shot flag: set by preventShowAppOpenAd or by any ad click, and cleared on the next
     * ON_START whether or not an ad was shown.
     */
    private var isPreventShowAppOpenAd = false

    /**
     * Empty body, so nothing is preloaded here.
     */
    override fun preloadFirstAppOpenAd() {

    }

    /**
     * Null-safe calls make this a no-op before SDK initialization completes.
     */
    override fun preloadAds() {
        popupAdHelperInterstitialAd?.loadAd()
        popupAdHelperAppOpenAd?.loadAd()
        popupAdHelperRewardedAd?.loadAd()
    }

    /**
     * Each flag is checked on its own, so any mix of the three ad types can be preloaded.
     */
    override fun preloadAds(loadAdRequest: LoadAdRequest) {
        if (loadAdRequest.preloadInterstitial) {
            popupAdHelperInterstitialAd?.loadAd()
        }
        if (loadAdRequest.preloadAppOpen) {
            popupAdHelperAppOpenAd?.loadAd()
        }
        if (loadAdRequest.preloadReward) {
            popupAdHelperRewardedAd?.loadAd()
        }
    }

    /**
     * Skips the next app open ad shown when the app returns from background.
     */
    override fun preventShowAppOpenAd() {
        isPreventShowAppOpenAd = true
    }

    /**
     * Starts observing the process lifecycle to show app open ads on return from background.
     */
    override fun registerBackgroundAppOpenAd() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Stops observing the process lifecycle.
     */
    override fun unregisterBackgroundAppOpenAd() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Forwarded to every mediation so they all work with the same activity.
     */
    override fun updateActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        mediations.forEach {
            it.updateActivity(activity)
        }
    }

    /**
     * Unwraps nested ContextWrappers until it reaches an Activity, for example a theme wrapper
     * around an activity; an application context ends in null.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    // Shows the app open ad when the app comes back from background
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Mediations get every event, including the ones ignored below, and before the activity
        // check.
        mediations.forEach {
            it.onStateChanged(source, event)
        }

        if (event != Lifecycle.Event.ON_START && event != Lifecycle.Event.ON_STOP) return

        // Without a live activity even ON_STOP is ignored, so the backgrounded flag is not set.
        val activity = currentActivity?.get() ?: return

        // Null when the helper is not built yet or its loader has no state.
        val adState = popupAdHelperAppOpenAd?.adLoader?.adState as AppOpenAdState?

        Log.i(tag, "onStateChanged $event")

        when (event) {
            Lifecycle.Event.ON_START -> {
                // An ad is shown only if ON_STOP set the flag earlier; the flag is cleared before
                // posting, so a second ON_START cannot queue a second show.
                if (adState != null && adState.isAppFromBackground && !isPreventShowAppOpenAd) {
                    adState.isAppFromBackground = false
                    // The show is posted to the main looper with a 200 ms delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showAppOpenAds(activity)
                    }, 200)
                }
                // Cleared even when no ad was shown, so a prevention covers just one return to the
                // foreground.
                isPreventShowAppOpenAd = false
            }

            Lifecycle.Event.ON_STOP -> {
                if (adState != null) {
                    adState.isAppFromBackground = true
                }
            }

            else -> {}
        }
    }

    /**
     * show interstitial ad
     */
    override suspend fun showInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        val activity = currentActivity?.get()
        if (activity == null) {
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return
        }

        // After Closed or Failed the helper reloads, so the next call has an ad ready; other
        // statuses are only forwarded. When the expression on the left is null, as when the helper
        // is not built, Failed is reported.
        popupAdHelperInterstitialAd?.showAd(activity) { status ->
            onCompleted?.invoke(status)
            if (status == AdDisplayStatus.Closed || status == AdDisplayStatus.Failed) {
                popupAdHelperInterstitialAd?.loadAd()
            }
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    /**
     * Opens the AppLovin mediation debugger; it does nothing without an activity.
     */
    override fun showTestMode() {
        currentActivity?.get()?.let {
            AppLovinSdk.getInstance(it.applicationContext).showMediationDebugger()
        }
    }

    /**
     * show rewarded ad
     */
    override suspend fun showRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    ) {
        val activity = currentActivity?.get()
        if (activity == null) {
            onCompleted.invoke(AdDisplayStatus.Failed)
            return
        }

        (popupAdHelperRewardedAd?.adLoader as RewardedAdLoader?)?.onReward = {
            onRewarded.invoke(it)
        }

        popupAdHelperRewardedAd?.showAd(activity) { status ->
            onCompleted.invoke(status)
            if (status == AdDisplayStatus.Closed || status == AdDisplayStatus.Failed) {
                popupAdHelperRewardedAd?.loadAd()
            }
        } ?: onCompleted.invoke(AdDisplayStatus.Failed)
    }

    /**
     * force show app open ad
     */
    override suspend fun forceShowFirstAppOpenAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        val activity = currentActivity?.get()
        if (activity == null) {
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return
        }

        // Passes true as the second argument, as the other force variants do, and reloads after
        // Closed or Failed.
        popupAdHelperAppOpenAd?.showAd(activity, true) { status ->
            onCompleted?.invoke(status)
            if (status == AdDisplayStatus.Closed || status == AdDisplayStatus.Failed) {
                popupAdHelperAppOpenAd?.loadAd()
            }
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override suspend fun forceShowInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        val activity = currentActivity?.get()
        if (activity == null) {
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return
        }

        // Starts a load before showing; unlike showInterstitialAd, nothing is reloaded after the
        // ad closes.
        popupAdHelperInterstitialAd?.loadAd()

        popupAdHelperInterstitialAd?.showAd(activity, true) {
            onCompleted?.invoke(it)
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override suspend fun forceShowRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    ) {
        val activity = currentActivity?.get()
        if (activity == null) {
            onCompleted.invoke(AdDisplayStatus.Failed)
            return
        }

        // Loads first and sets the reward callback before showing; there is no reload after the ad
        // closes.
        popupAdHelperRewardedAd?.loadAd()

        (popupAdHelperRewardedAd?.adLoader as RewardedAdLoader?)?.onReward = {
            onRewarded.invoke(it)
        }

        popupAdHelperRewardedAd?.showAd(activity, true) {
            onCompleted.invoke(it)
        } ?: onCompleted.invoke(AdDisplayStatus.Failed)
    }

    override fun init(
        context: Context,
        adConfig: AdConfig,
        trackingAdListener: TrackingAdListener?,
        mediations: List<MLAdMediation>,
        isDebug: Boolean,
        onCompleted: (Boolean) -> Unit
    ) {
        try {
            // A ClassCastException here is caught below and reported as onCompleted(false).
            this.adConfig = adConfig as AdAppLovinConfig
            this.trackingAdListener = trackingAdListener
            // Amazon setup runs only when an app id is configured.
            if (adConfig.amazonConfig?.amazonAppId != null) {
                initAmazonAdSdk(adConfig.amazonConfig!!.amazonAppId, context, isDebug)
            }

            // The banner and native managers get the shared listener before the AppLovin SDK
            // starts.
            BannerAdManager.init(adListener, adConfig.amazonConfig?.bannerSlotId)
            NativeAdManager.init(
                adListener,
                adConfig.nativeAdUnitId,
                adConfig.isPreloadNativeAd
            )

            AppLovinSdk.getInstance(context).apply {
                setMediationProvider(AppLovinMediationProvider.MAX)
                // Success is reported only from this callback, so onCompleted(true) arrives
                // asynchronously after SDK startup; the configuration argument is ignored.
                val initListener = AppLovinSdk.SdkInitializationListener { _ ->
                    popupAdHelperAppOpenAd = PopupAdHelper(
                        adConfig.appOpenAdUnitIds,
                        OpenAdLoader(context, adListener = adListener)
                    )

                    popupAdHelperInterstitialAd = PopupAdHelper(
                        adConfig.interstitialAdUnitIds,
                        InterstitialAdLoader(
                            context,
                            adConfig.amazonConfig?.interstitialSlotId,
                            adListener = adListener
                        )
                    )

                    popupAdHelperRewardedAd = PopupAdHelper(
                        adConfig.rewardedAdUnitIds,
                        RewardedAdLoader(context, adListener = adListener)
                    )

                    onCompleted.invoke(true)
                }
                // In debug builds the advertising id is read on a worker thread, since
                // AdvertisingIdClient must not be called on the main thread. SDK startup is then
                // posted back to the main thread.
                if (isDebug) {
                    settings.setVerboseLogging(true)

                    // Register this device as a test device before the SDK initializes
                    Thread {
                        try {
                            val testDeviceAdId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                            Log.i(tag, "getAdvertisingIdInfo $testDeviceAdId")
                            // Registers the device as a test device before initializeSdk runs.
                            settings.testDeviceAdvertisingIds = listOf(testDeviceAdId)
                        } finally {
                            // The SDK starts even when the advertising id can't be read.
                            Handler(Looper.getMainLooper()).post { initializeSdk(initListener) }
                        }
                    }.start()
                } else {
                    initializeSdk(initListener)
                }
            }

            // Runs synchronously, so the mediations are usually initialized before the SDK
            // callback fires.
            this.mediations.clear()
            this.mediations.addAll(mediations)
            for (mediation in this.mediations) {
                mediation.init(context)
            }

        } catch (e: Throwable) {
            Log.e(tag, "init()", e)
            onCompleted.invoke(false)
        }
    }


    /**
     * Shared by all loaders and managers; each override calls super before forwarding the event to
     * the tracking listener.
     */
    private val adListener = object : ApplovinAdListener() {
        override fun onAdClicked(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdClicked(adType, adSource, adUnitId)
            // A click suppresses the next app open ad, so returning from a clicked ad does not
            // trigger one.
            isPreventShowAppOpenAd = true
            trackingAdListener?.trackingEventAd(adType.eventAdClick, adType, adSource, adUnitId)
        }

        override fun onAdLoaded(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdLoaded(adType, adSource, adUnitId)
            trackingAdListener?.trackingEventAd(adType.eventAdRequest, adType, adSource, adUnitId)
        }

        override fun onAdOpened(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdOpened(adType, adSource, adUnitId)
            trackingAdListener?.trackingEventAd(adType.eventAdImpression, adType, adSource, adUnitId)
        }

        override fun onPaidEvent(adType: AdType, adSource: AdSource, adUnitId: String, ad: MaxAd) {
            super.onPaidEvent(adType, adSource, adUnitId, ad)
            // Revenue is always tagged AdSource.Applovin and "USD", whatever adSource was passed
            // in.
            trackingAdListener?.onAdRevenue(
                adType,
                AdSource.Applovin,
                adUnitId,
                ad.revenue,
                "USD",
                ad.networkName,
                ad.placement,
                ad.format.label
            )
            trackingAdListener?.trackingEventAd(adType.eventAdRevenue, adType, adSource, adUnitId)
        }
    }

    /**
     * Registers the Amazon SDK for the MAX network with MRAID versions 1.0 to 3.0 and a custom
     * policy; testing and logging follow isDebug. Failures are only logged, so AppLovin setup
     * continues.
     */
    private fun initAmazonAdSdk(amazonId: String, context: Context, isDebug: Boolean) {
        try {
            AdRegistration.getInstance(amazonId, context)
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
            AdRegistration.setMRAIDSupportedVersions(
                arrayOf(
                    "1.0",
                    "2.0",
                    "3.0"
                )
            )
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.enableTesting(isDebug)
            AdRegistration.enableLogging(isDebug)
        } catch (e: Throwable) {
            Log.e(tag, "initAmazonAdSdk() ${e.message}")
        }
    }

    /**
     * Launched in the process lifecycle scope with no caller callback; the helper reloads after
     * Closed or Failed.
     */
    private fun showAppOpenAds(activity: Activity) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            popupAdHelperAppOpenAd?.showAd(activity) { status ->
                if (status == AdDisplayStatus.Closed || status == AdDisplayStatus.Failed) {
                    popupAdHelperAppOpenAd?.loadAd()
                }
            }
        }
    }
}
