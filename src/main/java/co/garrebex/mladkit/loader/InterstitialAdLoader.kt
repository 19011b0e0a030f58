package co.garrebex.mladkit.loader

import android.app.Activity
import android.content.Context
import co.garrebex.mladkit.base.IAdLoader
import co.garrebex.mladkit.base.IntOnAdLoadListener
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit.model.InterstitialAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads and shows one InterstitialAd at a time; the shown ad is dropped so a new one can load.
 */
class InterstitialAdLoader(
    private val context: Context,
    private val state: InterstitialAdState = InterstitialAdState(),
    adListener: AdmobAdListener?
) : IAdLoader(state, adListener) {

    override fun load(adId: String, listener: IntOnAdLoadListener) {
        InterstitialAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    listener.onAdLoadSuccess(ad)
                    adListener?.onAdLoaded(AdType.InterstitialAd, AdSource.Admob, adId)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listener.onAdFailToLoad(loadAdError)
                    adListener?.onAdFailedToLoad(AdType.InterstitialAd, AdSource.Admob, adId, loadAdError)
                }
            }
        )
    }

    override fun showAd(activity: Activity, onCompleted: ((AdDisplayStatus) -> Unit)?) {
        val ad = state.ad
        if (ad == null) {
            onCompleted?.invoke(AdDisplayStatus.Failed)
            return
        }
        val adId = ad.adUnitId
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                state.isShowing = true
                onCompleted?.invoke(AdDisplayStatus.Opened)
                adListener?.onAdOpened(AdType.InterstitialAd, AdSource.Admob, adId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                state.ad = null
                state.isShowing = false
                onCompleted?.invoke(AdDisplayStatus.Failed)
            }

            override fun onAdDismissedFullScreenContent() {
                state.ad = null
                state.isShowing = false
                onCompleted?.invoke(AdDisplayStatus.Closed)
                adListener?.onAdClosed(AdType.InterstitialAd, AdSource.Admob, adId)
            }

            override fun onAdImpression() {
                adListener?.onAdImpression(AdType.InterstitialAd, AdSource.Admob, adId)
            }

            override fun onAdClicked() {
                adListener?.onAdClicked(AdType.InterstitialAd, AdSource.Admob, adId)
            }
        }
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            adListener?.onPaidEvent(AdType.InterstitialAd, AdSource.Admob, adId, adValue)
        }
        ad.show(activity)
    }
}
