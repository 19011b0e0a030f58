package co.garrebex.mladkit_applovin.base

import com.applovin.mediation.MaxError

/**
 * Runs a loader over a list of ad unit ids: each id is tried in turn until one loads.
 */
abstract class IAdHelper(
    private val adIDs: List<String>,
    val adLoader: IAdLoader
) {
    abstract fun loadAd()

    /**
     * Reports the first success, or the last failure once every id has failed. An empty id list
     * fails at once.
     */
    protected fun loadAdByWaterfall(listener: IntOnAdLoadListener) {
        loadAt(0, listener, null)
    }

    private fun loadAt(index: Int, listener: IntOnAdLoadListener, lastError: MaxError?) {
        if (index >= adIDs.size) {
            listener.onAdFailToLoad(lastError ?: object : MaxError {
                override val code: Int = 0
                override val message: String = "No ad unit id"
            })
            return
        }
        adLoader.load(adIDs[index], object : IntOnAdLoadListener {
            override fun onAdLoadSuccess(ad: Any) {
                listener.onAdLoadSuccess(ad)
            }

            override fun onAdFailToLoad(adError: MaxError) {
                loadAt(index + 1, listener, adError)
            }
        })
    }
}
