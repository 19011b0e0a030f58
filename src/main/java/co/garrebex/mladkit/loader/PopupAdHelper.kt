/*
 * Caches one full-screen ad (app open, interstitial or rewarded) in the loader's shared state and
 * shows it on demand. loadAd starts a waterfall load only when nothing is loading or cached. Its
 * listener stores the returned ad in the state subtype that matches its class. showAd can first
 * suspend on the deferred that a waiting load completes. When no ad is ready, it reports Failed
 * and triggers another load.
 */
package co.garrebex.mladkit.loader

import android.app.Activity
import android.util.Log
import co.garrebex.mladkit.base.IAdHelper
import co.garrebex.mladkit.base.IAdLoader
import co.garrebex.mladkit.base.IntOnAdLoadListener
import co.garrebex.mladkit.model.AppOpenAdState
import co.garrebex.mladkit.model.InterstitialAdState
import co.garrebex.mladkit.model.RewardedAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CompletableDeferred

class PopupAdHelper(
    adIDs: List<String>,
    loader: IAdLoader
) : IAdHelper(adIDs, loader) {

    /**
     * Created only by a load started with hasWait = true; later loads without waiting keep
     * whichever deferred already exists.
     */
    private var completer: CompletableDeferred<Boolean>? = null

    /**
     * Checks the ad field of the known state subtypes; any other state type counts as having no
     * ad.
     */
    private fun isAdAvailable(): Boolean {
        return when (val adState = adLoader.adState) {
            is AppOpenAdState -> adState.ad != null
            is InterstitialAdState -> adState.ad != null
            is RewardedAdState -> adState.ad != null
            else -> false
        }
    }

    override fun loadAd(hasWait: Boolean) {
        // Guard against overlapping loads and against replacing an ad that is still cached.
        if (adLoader.adState.isLoading || isAdAvailable()) {
            return
        }
        if (hasWait) {
            completer = CompletableDeferred()
        }
        // Set before the load starts so a second loadAd call during the load returns at the guard
        // above.
        adLoader.adState.isLoading = true

        loadAdByWaterfall(object : IntOnAdLoadListener {
            override fun onAdLoadSuccess(ad: Any) {
                Log.i("", "onAdLoadSuccess $adLoader")
                adLoader.adState.isLoading = false
                // An ad is stored only when its class matches the state subtype; an ad of another
                // type is not kept.
                when (val state = adLoader.adState) {
                    is AppOpenAdState -> {
                        if (ad is AppOpenAd) {
                            state.ad = ad
                        }
                    }

                    is InterstitialAdState -> {
                        if (ad is InterstitialAd) {
                            state.ad = ad
                        }
                    }

                    is RewardedAdState -> {
                        if (ad is RewardedAd) {
                            state.ad = ad
                        }
                    }
                }

                // Resumes any showAd suspended in await with true, even if the ad was not stored.
                completer?.complete(true)
            }

            override fun onAdFailToLoad(adError: LoadAdError) {
                Log.e("", "onAdFailToLoad $adError")
                adLoader.adState.isLoading = false
                // Completing with false still resumes a waiting showAd, which then takes the
                // not-available branch.
                completer?.let { it.complete(false) }
            }
        })
    }

    suspend fun showAd(
        activity: Activity,
        onCompleted: ((AdDisplayStatus) -> Unit)? = null,
    ): Boolean {
        // Waits for a pending load started with hasWait = true
        completer?.await()
        if (isAdAvailable()) {
            adLoader.showAd(activity, onCompleted)
            return true
        } else {
            // Reload so a later showAd call may find an ad.
            loadAd()
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return false
        }
    }
}
