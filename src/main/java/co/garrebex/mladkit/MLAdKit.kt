/*
 * MLAdKit is a single process-wide entry point that wires the Google Mobile Ads SDK to a tracking
 * listener and to a set of full-screen, banner and native ad helpers. init stores the config, sets
 * up the banner and native managers, and starts MobileAds. Only inside the MobileAds callback are
 * the four PopupAdHelpers created, so preload and show calls made before that do nothing. The show
 * methods need an Activity that was supplied earlier through updateActivity. Once registered with
 * the process lifecycle, onStateChanged shows the resume app open ad when the app returns from the
 * background.
 */
package co.garrebex.mladkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import co.garrebex.mladkit.loader.InterstitialAdLoader
import co.garrebex.mladkit.loader.OpenAdLoader
import co.garrebex.mladkit.loader.PopupAdHelper
import co.garrebex.mladkit.loader.RewardedAdLoader
import co.garrebex.mladkit.manager.BannerAdManager
import co.garrebex.mladkit.manager.NativeAdManager
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit.model.AppOpenAdState
import co.garrebex.mladkit_core.listener.TrackingAdListener
import co.garrebex.mladkit_core.model.AdConfig
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdRewardedItem
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import co.garrebex.mladkit_core.model.LoadAdRequest
import co.garrebex.mladkit_core.model.MLAdKitInterface
import co.garrebex.mladkit_core.model.MLAdMediation

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

/**
 * The object also implements LifecycleEventObserver, so registerBackgroundAppOpenAd can add this
 * same instance to the process lifecycle.
 */
@SuppressLint("StaticFieldLeak")
object MLAdKit : MLAdKitInterface, LifecycleEventObserver {
    /**
     * Stays null until init runs; every forwarding call uses ?., so ad events that arrive earlier
     * are dropped.
     */
    private var trackingAdListener: TrackingAdListener? = null
    /**
     * The four helpers below stay null until the MobileAds init callback assigns them, and every
     * use is null-safe.
     */
    internal var popupAdHelperInterstitialAd: PopupAdHelper? = null
    /**
     * This helper is separate from the resume app open helper and uses its own unit ids; it is
     * loaded with hasWait = true.
     */
    private var popupAdHelperFirstAppOpenAd: PopupAdHelper? = null
    internal var popupAdHelperAppOpenAd: PopupAdHelper? = null
    internal var popupAdHelperRewardedAd: PopupAdHelper? = null
    /**
     * Compose state returned by getAdBackgroundState; showAppOpenAds sets it to Opened before
     * showing and then to each status the ad reports.
     */
    private val adBackgroundState: MutableState<AdDisplayStatus?> =
        mutableStateOf(AdDisplayStatus.Closed)
    /**
     * When true, the next resume app open ad is skipped; ad clicks and preventShowAppOpenAd set
     * it, and the next ON_START handled with a live activity clears it.
     */
    private var isPreventShowAppOpenAd: Boolean = false
    /**
     * Held weakly so the singleton does not keep an Activity alive; when get() returns null, the
     * show methods report Failed.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var adConfig: AdConfig? = null
    private var mediations: ArrayList<MLAdMediation> = arrayListOf()

    /**
     * One listener is shared by every loader and manager; each override calls super, then maps the
     * event to the tracking event name taken from AdType.
     */
    private val admobAdListener = object : AdmobAdListener() {
        override fun onAdLoaded(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdLoaded(adType, adSource, adUnitId)
            trackingAdListener?.trackingEventAd(
                eventName = adType.eventAdRequest,
                adType = adType,
                adSource = adSource,
                adUnitId = adUnitId
            )
        }

        override fun onAdOpened(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdOpened(adType, adSource, adUnitId)
            trackingAdListener?.trackingEventAd(
                eventName = adType.eventAdImpression,
                adType = adType,
                adSource = adSource,
                adUnitId = adUnitId
            )
        }

        override fun onPaidEvent(
            adType: AdType,
            adSource: AdSource,
            adUnitId: String,
            adValue: AdValue
        ) {
            super.onPaidEvent(adType, adSource, adUnitId, adValue)
            val currencyCode = adValue.currencyCode
            // Converts micros to currency units, for example 1_250_000 becomes 1.25; multiplying
            // by 1.0 first makes the division use Double, so the fraction is kept.
            val revenue = adValue.valueMicros * 1.0 / 1_000_000
            // The revenue callback always passes AdSource.Admob, while the event below passes the
            // adSource it received.
            trackingAdListener?.onAdRevenue(
                adType = adType,
                adSource = AdSource.Admob,
                adUnitId = adUnitId,
                revenue = revenue,
                currencyCode = currencyCode
            )

            trackingAdListener?.trackingEventAd(
                eventName = adType.eventAdRevenue,
                adType = adType,
                adSource = adSource,
                adUnitId = adUnitId
            )
        }

        override fun onAdClicked(adType: AdType, adSource: AdSource, adUnitId: String) {
            super.onAdClicked(adType, adSource, adUnitId)
            // Marking a click suppresses the app open ad on the next ON_START, when the user comes
            // back from the ad's click-through.
            isPreventShowAppOpenAd = true
            trackingAdListener?.trackingEventAd(
                eventName = adType.eventAdClick,
                adType = adType,
                adSource = adSource,
                adUnitId = adUnitId
            )
        }
    }

    const val bannerTestAdUnitId = "ca-app-pub-3940256099942544/6300978111"
    const val interstitialTestAdUnitId = "ca-app-pub-3940256099942544/1033173712"
    const val nativeTestAdUnitId = "ca-app-pub-3940256099942544/2247696110"
    const val appOpenTestAdUnitId = "ca-app-pub-3940256099942544/9257395921"
    const val rewardedTestAdUnitId = "ca-app-pub-3940256099942544/5224354917"

    // True when none of the full screen ads is currently showing.
    private fun isAdBackgroundReady() =
        popupAdHelperAppOpenAd?.adLoader?.adState?.isShowing() != true
                && popupAdHelperFirstAppOpenAd?.adLoader?.adState?.isShowing() != true
                && popupAdHelperInterstitialAd?.adLoader?.adState?.isShowing() != true
                && popupAdHelperRewardedAd?.adLoader?.adState?.isShowing() != true

    /**
     * Initialize Admob
     */
    override fun init(
        context: Context,
        adConfig: AdConfig,
        trackingAdListener: TrackingAdListener?,
        mediations: List<MLAdMediation>,
        isDebug: Boolean,
        onCompleted: (isSuccess: Boolean) -> Unit
    ) {
        // Makes sure onCompleted runs at most once: with true from the MobileAds callback or with
        // false from the catch block.
        val isReported = AtomicBoolean(false)
        try {
            MLAdKit.adConfig = adConfig
            MLAdKit.trackingAdListener = trackingAdListener

            // Banner and native managers are set up synchronously, before the SDK finishes
            // initializing, and banners receive refreshRateSec.
            BannerAdManager.init(
                admobAdListener, adConfig.refreshRateSec
            )
            NativeAdManager.init(
                admobAdListener
            )
            // The callback runs asynchronously, after mediation init below has already started.
            MobileAds.initialize(context) { status ->
                Log.i(
                    javaClass.simpleName,
                    "init() adapterStatusMap:${status.adapterStatusMap}"
                )
                // Adds the test device ids to the existing request configuration instead of
                // replacing it.
                MobileAds.setRequestConfiguration(
                    MobileAds.getRequestConfiguration().toBuilder()
                        .setTestDeviceIds(adConfig.testDeviceIds)
                        .build()
                )
                // Initialize popup ads
                popupAdHelperFirstAppOpenAd =
                    PopupAdHelper(adConfig.firstAppOpenAdUnitIds, OpenAdLoader(context, adListener = admobAdListener))
                popupAdHelperAppOpenAd =
                    PopupAdHelper(adConfig.appOpenAdUnitIds, OpenAdLoader(context, adListener = admobAdListener))
                popupAdHelperInterstitialAd = PopupAdHelper(
                    adConfig.interstitialAdUnitIds, InterstitialAdLoader(context, adListener = admobAdListener)
                )
                popupAdHelperRewardedAd =
                    PopupAdHelper(adConfig.rewardedAdUnitIds, RewardedAdLoader(context, adListener = admobAdListener))
                // Success is reported only after all four helpers are assigned, so a caller can
                // start preloading inside onCompleted.
                if (isReported.compareAndSet(false, true)) onCompleted.invoke(true)
            }

            // Clearing first means a repeated init replaces the mediation list instead of adding
            // to it; each mediation is initialized with the given context.
            MLAdKit.mediations.clear()
            MLAdKit.mediations.addAll(mediations)
            MLAdKit.mediations.forEach {
                it.init(context)
            }
        } catch (error: Throwable) {
            Log.e("MLAdKit", "init() ${error.message}", error)
            // Catches a failure from any step in the try block; if true has already been reported,
            // false is not sent.
            if (isReported.compareAndSet(false, true)) onCompleted.invoke(false)
        }
    }

    /**
     * Preload Admob
     */
    override fun preloadAds() {
        // Preloads interstitial, resume app open and rewarded ads only; the first app open, banner
        // and native ads are left out.
        popupAdHelperInterstitialAd?.loadAd()
        popupAdHelperAppOpenAd?.loadAd()
        popupAdHelperRewardedAd?.loadAd()
    }

    override fun preloadAds(loadAdRequest: LoadAdRequest) {
        if (loadAdRequest.preloadBanner) {
            // bannerParams must be non-null whenever preloadBanner is true, because !! throws on
            // null.
            loadAdRequest.bannerParams!!.let { bannerParams ->
                BannerAdManager.preloadBannerAds(
                    context = bannerParams.context,
                    adUnitIds = bannerParams.adUnitIds,
                    backgroundColor = bannerParams.backgroundColor,
                    hasOrientation = bannerParams.hasOrientation
                )
            }
        }

        if (loadAdRequest.preloadNative) {
            // nativeParams is required in the same way whenever preloadNative is true.
            loadAdRequest.nativeParams!!.let { nativeParams ->
                NativeAdManager.preloadNative(
                    context = nativeParams.context,
                    adUnitIds = nativeParams.adUnitIds
                )
            }
        }

        if (loadAdRequest.preloadAppOpen) {
            // The first app open ad is loaded with hasWait = true, so its show waits for the load,
            // unlike the resume app open ad.
            popupAdHelperFirstAppOpenAd?.loadAd(hasWait = true)
        }

        if (loadAdRequest.preloadAppResume) {
            popupAdHelperAppOpenAd?.loadAd()
        }

        if (loadAdRequest.preloadInterstitial) {
            popupAdHelperInterstitialAd?.loadAd()
        }

        if (loadAdRequest.preloadReward) {
            popupAdHelperRewardedAd?.loadAd()
        }
    }

    override fun preloadFirstAppOpenAd() {
        popupAdHelperFirstAppOpenAd?.loadAd(hasWait = true)
    }

    override fun registerBackgroundAppOpenAd() {
        // After this, onStateChanged receives process-wide start and stop events, which drive the
        // resume app open ad.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun unregisterBackgroundAppOpenAd() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override suspend fun showRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    ) {
        // If the rewarded helper is null, the function returns without invoking either callback.
        popupAdHelperRewardedAd?.let { popupAdHelper ->
            (popupAdHelper.adLoader as RewardedAdLoader).apply {
                // onReward is overwritten on the shared loader, so only the latest caller's
                // onRewarded receives rewards.
                this.onReward = {
                    onRewarded.invoke(it)
                }
            }
            currentActivity?.get()?.let { activity ->
                ProcessLifecycleOwner.get().lifecycleScope.launch {
                    popupAdHelperRewardedAd?.showAd(
                        activity
                    ) {
                        onCompleted.invoke(it)
                        // Reloading after Closed or Failed prepares the next rewarded ad.
                        if (it == AdDisplayStatus.Closed || it == AdDisplayStatus.Failed) {
                            popupAdHelperRewardedAd?.loadAd()
                        }
                    }
                }
            } ?: onCompleted.invoke(AdDisplayStatus.Failed)
        }
    }

    override suspend fun showInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        // Unlike showRewardedAd, this suspends in showAd within the caller's coroutine.
        currentActivity?.get()?.let {
            popupAdHelperInterstitialAd?.showAd(
                it
            ) {
                onCompleted?.invoke(it)
                if (it == AdDisplayStatus.Closed || it == AdDisplayStatus.Failed) {
                    popupAdHelperInterstitialAd?.loadAd()
                }
            }
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override fun preventShowAppOpenAd() {
        isPreventShowAppOpenAd = true
    }

    override suspend fun forceShowRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    ) {
        // The force variants call loadAd(true) before showing and do not reload after the ad
        // closes.
        popupAdHelperRewardedAd?.loadAd(true)
        currentActivity?.get()?.let { activity ->
            (popupAdHelperRewardedAd?.adLoader as RewardedAdLoader?)?.apply {
                this.onReward = {
                    onRewarded.invoke(it)
                }
            }
            popupAdHelperRewardedAd?.showAd(
                activity
            ) {
                onCompleted.invoke(it)
            }
        } ?: onCompleted(AdDisplayStatus.Failed)
    }

    override suspend fun forceShowInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        popupAdHelperInterstitialAd?.loadAd(true)
        currentActivity?.get()?.let {
            popupAdHelperInterstitialAd?.showAd(
                it
            ) {
                onCompleted?.invoke(it)
            }
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override suspend fun forceShowFirstAppOpenAd(onCompleted: ((AdDisplayStatus) -> Unit)?) {
        // The status callback is passed straight through, and the first app open ad is not
        // reloaded afterwards.
        currentActivity?.get()?.let {
            popupAdHelperFirstAppOpenAd?.showAd(
                it, onCompleted = onCompleted
            )
        } ?: onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    private fun showAppOpenAds(activity: Activity) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            adBackgroundState.value = AdDisplayStatus.Opened
            // If the safe call yields null, the ?: run branch resets the background state to
            // Closed.
            popupAdHelperAppOpenAd?.showAd(activity, onCompleted = {
                adBackgroundState.value = it
                if (it == AdDisplayStatus.Closed || it == AdDisplayStatus.Failed) {
                    popupAdHelperAppOpenAd?.loadAd()
                }
            }) ?: run {
                adBackgroundState.value = AdDisplayStatus.Closed
            }
        }
    }

    // Shows the app open ad when the app comes back from the background.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every lifecycle event is forwarded to every mediation before any filtering.
        mediations.forEach {
            it.onStateChanged(source, event)
        }
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            // Without a live activity the function returns early, so neither the prevent flag nor
            // the background flag changes.
            val activity = currentActivity?.get() ?: return
            val appOpenAdState =
                popupAdHelperAppOpenAd?.adLoader?.adState as AppOpenAdState?
            Log.i(javaClass.simpleName, "onStateChanged $event")
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Trace: ON_STOP sets isAppFromBackground. On the next ON_START, if that flag
                    // is set and nothing prevents the show, the flag is cleared and a show is
                    // scheduled. If the show was prevented, the flag stays set.
                    if (appOpenAdState != null && appOpenAdState.isAppFromBackground && !isPreventShowAppOpenAd) {
                        appOpenAdState.isAppFromBackground = false
                        // Skips the show while any full-screen ad is on screen, so a resume ad is
                        // never stacked on top of one.
                        if (isAdBackgroundReady()) {
                            // Posts to the main looper with a 200 ms delay, using the activity
                            // captured at ON_START.
                            Handler(Looper.getMainLooper()).postDelayed({
                                showAppOpenAds(activity = activity)
                            }, 200)
                        }
                    }
                    // Cleared on every handled ON_START, so one call to preventShowAppOpenAd or
                    // one click blocks only a single return.
                    isPreventShowAppOpenAd = false
                }

                Lifecycle.Event.ON_STOP -> {
                    appOpenAdState?.isAppFromBackground = true
                }

                else -> {}
            }

        }
    }

    override fun updateActivity(activity: Activity) {
        // Replaces the previous reference and passes the same activity to every mediation.
        currentActivity = WeakReference(activity)
        mediations.forEach {
            it.updateActivity(activity)
        }
    }

    override fun showTestMode() {
        // Opens the ad inspector only when an activity is available; any error is only logged.
        currentActivity?.get()?.let { activity ->
            MobileAds.openAdInspector(activity.baseContext) { error ->
                Log.e(javaClass.simpleName, "showTestMode() ${error?.message}")
            }
        }
    }

    /**
     * Returns the state object itself, so Compose readers recompose when it changes.
     */
    fun getAdBackgroundState() = adBackgroundState
}
