/*
 * Runs loading and showing for full-screen ads through an IAdLoader whose adState is an app open,
 * interstitial or rewarded state. loadAd starts a load only when none is running and no ad is
 * stored, and it marks the state as loading. On success it stores the returned MaxAd in the
 * matching state. Either outcome clears the loading flag and completes a deferred. showAd can
 * suspend on that deferred before checking for a stored ad, then either hands the show to the
 * loader or reports Failed and starts a new load.
 */
package co.garrebex.mladkit_applovin.loader

import android.app.Activity
import android.util.Log
import co.garrebex.mladkit_applovin.base.IAdHelper
import co.garrebex.mladkit_applovin.base.IAdLoader
import co.garrebex.mladkit_applovin.base.IntOnAdLoadListener
import co.garrebex.mladkit_applovin.model.AppOpenAdState
import co.garrebex.mladkit_applovin.model.InterstitialAdState
import co.garrebex.mladkit_applovin.model.RewardedAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import kotlinx.coroutines.CompletableDeferred

/**
 * Helper class to show Pop up Ad such as Open Ad and Interstitial Ad.
 *
 * @param adIDs
 * @param loader
 */
class PopupAdHelper internal constructor(
    adIDs: List<String>,
    loader: IAdLoader,
) : IAdHelper(adIDs, loader) {
    /**
     * Completer will be used to await the first value
     */
    private var completer: CompletableDeferred<Boolean>? = null

    /**
     * Any state type other than these three counts as having no ad.
     */
    private fun isAdAvailable(): Boolean {
        return if (adLoader.adState is AppOpenAdState) {
            adLoader.adState.ad != null
        } else if (adLoader.adState is InterstitialAdState) {
            adLoader.adState.ad != null
        } else if (adLoader.adState is RewardedAdState) {
            adLoader.adState.ad != null
        } else {
            false
        }
    }

    override fun loadAd() {
        if (!adLoader.adState.isLoading && !isAdAvailable()) {
            // Each load gets a fresh deferred, so a later showAd with hasWait waits for this
            // attempt's outcome, where true means loaded and false means failed.
            completer = CompletableDeferred()
            adLoader.adState.isLoading = true
            loadAdByWaterfall(
                object : IntOnAdLoadListener {
                    override fun onAdFailToLoad(adError: MaxError) {
                        Log.e("", "onAdFailToLoad $adError")
                        adLoader.adState.isLoading = false
                        completer?.complete(false)
                    }

                    override fun onAdLoadSuccess(ad: Any) {
                        Log.i("", "onAdLoadSuccess $adLoader")
                        adLoader.adState.isLoading = false
                        when {
                            adLoader.adState is AppOpenAdState && ad is MaxAd ->
                                adLoader.adState.ad = ad

                            adLoader.adState is InterstitialAdState && ad is MaxAd ->
                                adLoader.adState.ad = ad

                            adLoader.adState is RewardedAdState && ad is MaxAd ->
                                adLoader.adState.ad = ad
                        }
                        completer?.complete(true)
                    }
                },
            )
        }
    }

    suspend fun showAd(
        activity: Activity,
        hasWait: Boolean = false,
        onCompleted: ((AdDisplayStatus) -> Unit)? = null
    ): Boolean {
        if (hasWait) {
            // If no load was ever started, the completer is null and nothing waits. If the load
            // has already finished, await returns at once.
            completer?.await()
        }
        if (!isAdAvailable()) {
            loadAd()
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return false
        }
        adLoader.showAd(activity, onCompleted)
        return true
    }
}
