/*
 * Switches to Dispatchers.IO and runs DelayedInitLambda there, which keeps the blocking ad ID
 * lookup off the caller's dispatcher.
 */
package analytics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartInitLambda(
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            DelayedInitLambda(context).invoke()
        }
    }
}
