package logging

import timber.log.Timber

/** Tagged logging, forwarded to Timber (see [Logger]). */
object AppLog {
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun v(tag: String): Timber.Tree = Timber.tag(tag)
}
