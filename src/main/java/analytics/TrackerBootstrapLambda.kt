/*
 * Initializes each provider whose entry in MLAXAnalysis.providerStates is not true. The != true
 * check treats false and null alike.
 */
package analytics

import android.content.Context

class TrackerBootstrapLambda(
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        for (trackerIndex in MLAXAnalysis.providerStates.keys) {
            if (MLAXAnalysis.providerStates[trackerIndex] != true) {
                trackerIndex.initialize(context)
            }
        }
    }
}
