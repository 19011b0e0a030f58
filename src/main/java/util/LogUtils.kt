package util

import timber.log.Timber

/** Logs a message through Timber. */
object LogUtils {
    fun log(message: String?) = Timber.d(message ?: "")
}
