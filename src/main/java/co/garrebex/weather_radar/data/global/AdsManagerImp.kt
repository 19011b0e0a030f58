package co.garrebex.weather_radar.data.global

import co.garrebex.mladkit.MLAdKit
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Counts the actions of each placement and shows an interstitial on every limit-th one, with the
 * limit from ad_limit_control; a limit of 0 (or no entry) shows none.
 */
class AdsManagerImp(
    private val localStorage: LocalStorage
) : AdsManager {
    private val counters = mutableMapOf<AdsControlType, Int>()

    override suspend fun changeMapWeather() = showInterstitialFor(AdsControlType.ChangeMap)

    override suspend fun switchOverlay(actionType: Enum<*>) {
        AdsControlType.entries.firstOrNull { it.name == actionType.name }?.let {
            showInterstitialFor(it)
        }
    }

    override suspend fun stormClick() = showInterstitialFor(AdsControlType.Storm)

    override suspend fun lightningClick() = showInterstitialFor(AdsControlType.Lightning)

    override suspend fun fireClick() = showInterstitialFor(AdsControlType.Fire)

    override suspend fun bottomTabClick() = showInterstitialFor(AdsControlType.BottomBar)

    private suspend fun showInterstitialFor(type: AdsControlType) {
        if (localStorage.isPremium().first()) return
        val limit = RemoteConfigService.getAdsControl().interstitialAds
            .firstOrNull { it.type == type.key() }?.limit ?: 0
        if (limit <= 0) return
        val count = synchronized(counters) {
            ((counters[type] ?: 0) + 1).also { counters[type] = it }
        }
        if (count % limit != 0) return
        withContext(Dispatchers.Main) {
            MLAdKit.showInterstitialAd { status ->
                Timber.tag(TAG).d("%s interstitial %s", type, status)
            }
        }
    }

    companion object {
        private const val TAG = "AdsManager"
    }
}
