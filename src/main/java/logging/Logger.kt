package logging

import timber.log.Timber

/**
 * Tagged logging, forwarded to Timber. `tag`/`v` set the tag for the next log call on this thread
 * and return the tagged tree.
 */
object Logger {
    val root: Logger get() = this
    val DEFAULT: Logger get() = this
    val instance: Logger get() = this

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun v(tag: String): Timber.Tree = Timber.tag(tag)
}
