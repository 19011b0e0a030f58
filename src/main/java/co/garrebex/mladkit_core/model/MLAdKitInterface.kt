package co.garrebex.mladkit_core.model

import android.app.Activity
import android.content.Context
import co.garrebex.mladkit_core.listener.TrackingAdListener

/**
 * The ad kit as the app uses it: init once, preload, then show full screen ads by kind.
 */
interface MLAdKitInterface {
    fun init(
        context: Context,
        adConfig: AdConfig,
        trackingAdListener: TrackingAdListener?,
        mediations: List<MLAdMediation>,
        isDebug: Boolean,
        onCompleted: (isSuccess: Boolean) -> Unit
    )

    fun preloadAds()

    fun preloadAds(loadAdRequest: LoadAdRequest)

    fun preloadFirstAppOpenAd()

    fun registerBackgroundAppOpenAd()

    fun unregisterBackgroundAppOpenAd()

    suspend fun showRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    )

    suspend fun showInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?)

    fun preventShowAppOpenAd()

    suspend fun forceShowRewardedAd(
        onCompleted: (AdDisplayStatus) -> Unit,
        onRewarded: (AdRewardedItem) -> Unit
    )

    suspend fun forceShowInterstitialAd(onCompleted: ((AdDisplayStatus) -> Unit)?)

    suspend fun forceShowFirstAppOpenAd(onCompleted: ((AdDisplayStatus) -> Unit)?)

    fun updateActivity(activity: Activity)

    fun showTestMode()
}
