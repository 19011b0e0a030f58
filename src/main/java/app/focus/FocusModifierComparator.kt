package app.focus

import nodes.LayoutNodeUtils
import androidx.compose.ui.node.LayoutNode
import java.util.Comparator
import kotlin.math.max
import kotlin.math.min

/**
 * Comparator comparing two FocusModifiers
 *
 * The FocusModifiers are compared by their position in the hierarchy: the ancestor chains of both layout nodes
 * are collected from the root down, and the first pair of ancestors that differ decides the order.
 * Attached modifiers sort before detached ones.
 */
object FocusModifierComparator : Comparator<FocusModifier> {

    /** Comparing [a] to [b] */
    override fun compare(a: FocusModifier, b: FocusModifier): Int {
        // Attached modifiers sort before detached ones. Two detached modifiers compare equal.
        return when {
            FocusUtils.isAttached(a) && FocusUtils.isAttached(b) -> {
                var aParent: LayoutNode? = LayoutNodeUtils.requireLayoutNode(a)
                var bParent: LayoutNode? = LayoutNodeUtils.requireLayoutNode(b)
                // Modifiers on the same layout node compare equal.
                if (aParent != bParent) {
                    // Ancestors of a, root first
                    var aStack = arrayOfNulls<Any>(16)
                    var aSize = 0
                    while (aParent != null) {
                        if (aStack.size < aSize + 1) {
                            aStack = aStack.copyOf(max(aSize + 1, aStack.size * 2))
                        }
                        if (aSize != 0) {
                            aStack.copyInto(aStack, 1, 0, aSize)
                        }
                        aStack[0] = aParent
                        aSize++
                        aParent = aParent.t()
                    }
                    // Ancestors of b, root first
                    var bStack = arrayOfNulls<Any>(16)
                    var bSize = 0
                    while (bParent != null) {
                        if (bStack.size < bSize + 1) {
                            bStack = bStack.copyOf(max(bSize + 1, bStack.size * 2))
                        }
                        if (bSize != 0) {
                            bStack.copyInto(bStack, 1, 0, bSize)
                        }
                        bStack[0] = bParent
                        bSize++
                        bParent = bParent.t()
                    }
                    // Only positions present in both chains are compared.
                    val minSize = min(aSize - 1, bSize - 1)
                    for (i in 0..minSize) {
                        if (aStack[i] != bStack[i]) {
                            // Earlier positions matched, so these differing nodes share a parent
                            // and are ordered by measurePassDelegate.i.
                            return (aStack[i] as LayoutNode).measurePassDelegate.i
                                .compareTo((bStack[i] as LayoutNode).measurePassDelegate.i)
                        }
                    }
                    // Reached when no pair within the shorter chain differs.
                    error("Could not find a common ancestor between the two FocusModifiers.")
                } else {
                    0
                }
            }
            FocusUtils.isAttached(a) -> -1
            FocusUtils.isAttached(b) -> 1
            // If neither are attached return 0
            else -> 0
        }
    }
}
