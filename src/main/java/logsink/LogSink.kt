package logsink

import timber.log.Timber

/**
 * Writes one log line at the given level through Timber, under the tag set just before by
 * `logging.Logger.tag`.
 */
object LogSink {
    fun debug(message: String = "") = Timber.d(message)

    fun info(message: String = "") = Timber.i(message)

    fun warn(message: String = "") = Timber.w(message)

    fun error(message: String = "") = Timber.e(message)

    fun exception(t: Throwable? = null, message: String = "") = Timber.e(t, message)
}
