package co.garrebex.mladkit.base

import com.google.android.gms.ads.LoadAdError

/**
 * Runs a loader over a list of ad unit ids: each id is tried in turn until one loads.
 */
abstract class IAdHelper(
    private val adIDs: List<String>,
    val adLoader: IAdLoader
) {
    abstract fun loadAd(hasWait: Boolean = false)

    /**
     * Reports the first success, or the last failure once every id has failed. An empty id list
     * fails at once.
     */
    protected fun loadAdByWaterfall(listener: IntOnAdLoadListener) {
        loadAt(0, listener, null)
    }

    private fun loadAt(index: Int, listener: IntOnAdLoadListener, lastError: LoadAdError?) {
        if (index >= adIDs.size) {
            listener.onAdFailToLoad(
                lastError ?: LoadAdError(0, "No ad unit id", "co.garrebex.mladkit")
            )
            return
        }
        adLoader.load(adIDs[index], object : IntOnAdLoadListener {
            override fun onAdLoadSuccess(ad: Any) {
                listener.onAdLoadSuccess(ad)
            }

            override fun onAdFailToLoad(adError: LoadAdError) {
                loadAt(index + 1, listener, adError)
            }
        })
    }
}
