/*
 * A single function class whose behaviour is chosen by the variant number passed at construction.
 * The companion object keeps one shared instance per variant.
 */
package analytics

import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import ld.h_2
import tracking.UserPropertyHandler

class CallbackLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // A null argument ends the call early with Unit. Otherwise the same value is sent
                // to Qonversion once for each initialized UserPropertyHandler, so with two such
                // handlers it is set twice.
                val str = p1 as String? ?: return Unit
                for (trackerEntry in MLAXAnalysis.providers) {
                    if (trackerEntry is UserPropertyHandler && trackerEntry.isInitialized()) {
                        Qonversion.shared.setUserProperty(QUserPropertyKey.FirebaseAppInstanceId, str)
                    }
                }
                return Unit
            }
            1 -> {
                val jsonObj = p1 as String
                for (trackerEntry in MLAXAnalysis.providers) {
                    if (trackerEntry is UserPropertyHandler && trackerEntry.isInitialized()) {
                        // Nothing is forwarded to property handlers for this value
                    }
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1 reaches this branch and expects an h_2. It sets
                // two of that object's fields to true and returns Unit.
                val jsonBuilder = p1 as h_2
                jsonBuilder.c = true
                jsonBuilder.a = true
                return Unit
            }
        }
    }

    companion object {
        val setFirebaseIdCallback = CallbackLambda(0)
        val logTrackerCallback = CallbackLambda(1)
        val jsonConfigurer = CallbackLambda(2)
    }
}
