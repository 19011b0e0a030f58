package co.garrebex.mladkit.manager

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Preloads native ads by ad unit id. An ad is offered to the UI only once it has loaded.
 */
object NativeAdManager {
    private var adListener: AdmobAdListener? = null

    /** Loaded native ads by ad unit id; Compose readers see ads arrive. */
    val loadedAds = mutableStateMapOf<String, NativeAd>()

    fun init(adListener: AdmobAdListener) {
        this.adListener = adListener
    }

    fun preloadNative(context: Context, adUnitIds: List<String>) {
        adUnitIds.filterNot { loadedAds.containsKey(it) }.forEach { adUnitId ->
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { nativeAd ->
                    nativeAd.onPaidEventListener = OnPaidEventListener { adValue ->
                        adListener?.onPaidEvent(AdType.NativeAd, AdSource.Admob, adUnitId, adValue)
                    }
                    loadedAds.remove(adUnitId)?.destroy()
                    loadedAds[adUnitId] = nativeAd
                }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        adListener?.onAdLoaded(AdType.NativeAd, AdSource.Admob, adUnitId)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adListener?.onAdFailedToLoad(AdType.NativeAd, AdSource.Admob, adUnitId, loadAdError)
                    }

                    override fun onAdImpression() {
                        adListener?.onAdImpression(AdType.NativeAd, AdSource.Admob, adUnitId)
                    }

                    override fun onAdClicked() {
                        adListener?.onAdClicked(AdType.NativeAd, AdSource.Admob, adUnitId)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    /** The first loaded native ad among [adUnitIds], if any. */
    fun getNativeAd(adUnitIds: List<String>): NativeAd? = adUnitIds.firstNotNullOfOrNull { loadedAds[it] }
}
