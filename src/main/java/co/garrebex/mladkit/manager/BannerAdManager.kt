package co.garrebex.mladkit.manager

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Preloads banner views by ad unit id. A banner is offered to the UI only once it has loaded.
 */
object BannerAdManager {
    private var adListener: AdmobAdListener? = null
    var refreshRateSec: Int = 0
        private set

    /** Loaded banners by ad unit id; Compose readers see banners arrive. */
    val loadedBanners = mutableStateMapOf<String, AdView>()

    fun init(adListener: AdmobAdListener, refreshRateSec: Int) {
        this.adListener = adListener
        this.refreshRateSec = refreshRateSec
    }

    fun preloadBannerAds(
        context: Context,
        adUnitIds: List<String>,
        backgroundColor: Int,
        hasOrientation: Boolean
    ) {
        adUnitIds.filterNot { loadedBanners.containsKey(it) }.forEach { adUnitId ->
            val adView = AdView(context).apply {
                this.adUnitId = adUnitId
                setAdSize(AdSize.BANNER)
                setBackgroundColor(backgroundColor)
            }
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loadedBanners[adUnitId] = adView
                    adListener?.onAdLoaded(AdType.BannerAd, AdSource.Admob, adUnitId)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    adListener?.onAdFailedToLoad(AdType.BannerAd, AdSource.Admob, adUnitId, loadAdError)
                }

                override fun onAdImpression() {
                    adListener?.onAdImpression(AdType.BannerAd, AdSource.Admob, adUnitId)
                }

                override fun onAdClicked() {
                    adListener?.onAdClicked(AdType.BannerAd, AdSource.Admob, adUnitId)
                }
            }
            adView.onPaidEventListener = OnPaidEventListener { adValue ->
                adListener?.onPaidEvent(AdType.BannerAd, AdSource.Admob, adUnitId, adValue)
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /** The first loaded banner among [adUnitIds], if any. */
    fun getBanner(adUnitIds: List<String>): AdView? = adUnitIds.firstNotNullOfOrNull { loadedBanners[it] }
}
