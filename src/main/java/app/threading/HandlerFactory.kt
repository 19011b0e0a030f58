/*
 * Builds Handlers whose messages are asynchronous, so synchronization barriers do not hold them
 * back. On first use it wraps one such Handler for the main looper in a PostedRunner.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.jvm.Volatile

internal object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    val zero = 0

    init {
        // Any failure while building that runner is discarded, so creating the object still
        // succeeds.
        runCatching {
            PostedRunner(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }
    @Suppress("DEPRECATION")
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsyncMethod.invoke(null, looper) as Handler
        } else {
            // Falls back to a plain Handler when the async constructor is missing
            try {
                // Below P, the three-argument constructor is reached by reflection with async set
                // to true; if it is absent, a plain synchronous Handler is returned.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
        }
    }

}
