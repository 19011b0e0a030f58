/*
 * Presents an enum's constants array as a read-only list with constant-time lookups. It relies on
 * each constant sitting at the index equal to its ordinal, and serialization swaps in a proxy. The
 * suppression lets it reach internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy
import java.io.Serializable

class EnumArrayEntries<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int get() = entries.size

    // An entry belongs to this list only if it sits at its own ordinal
    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        // For constants [A, B, C], B has ordinal 1 and entries[1] is B, so the result is true.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override operator fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element)
            ordinal
        else
            -1
    }
    override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerializationProxy<E>(entries)
}
