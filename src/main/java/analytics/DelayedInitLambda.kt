/*
 * Runs AdIdFetcher under a five-second limit and prints any failure, including the timeout,
 * instead of rethrowing it.
 */
package analytics

import android.content.Context
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DelayedInitLambda(
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            // Coroutine cancellation is cooperative, so the limit can only take effect at
            // suspension points during the fetch.
            withTimeout(5000L) {
                val fetchJob = AdIdFetcher(context)
                fetchJob()
            }
        } catch (ex: TimeoutCancellationException) {
            ex.printStackTrace()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
