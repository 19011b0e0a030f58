package co.garrebex.mladkit.base

import android.app.Activity
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdState

/**
 * Loads one ad unit of one format and shows the ad it holds in [adState].
 */
abstract class IAdLoader(
    val adState: AdState,
    protected val adListener: AdmobAdListener?
) {
    abstract fun load(adId: String, listener: IntOnAdLoadListener)

    abstract fun showAd(activity: Activity, onCompleted: ((AdDisplayStatus) -> Unit)?)
}
