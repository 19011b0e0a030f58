/*
 * Collects static helpers for Kotlin and Java callers: character tests and lenient string
 * formatting, a cost comparison across six modes (findBreakIndex scoring through
 * computeLineCosts), interpolation, a cube-root estimate, coroutine completion, a scroll-capture
 * walk of the semantics tree, text hit testing and range lookup, trace-state queries, and
 * composables for a navigation host, lazy grids, canvas drawing and permission lifecycle effects.
 * The composables that open a restart group gather change bits, then run or skip their body, then
 * store a restart lambda when the group closes. Text lookups chain from getOffsetForPosition to
 * hitTestLine and from getSelectionRange to computeWordOffset. navGraphHost registers its graph
 * before hosting it. Shared mutable state includes the reflection cache that isTraceEnabled fills
 * and the per-controller graph registry.
 */
package compose.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import calls.ManualCalls
import co.garrebex.weather_radar.ui.features.NavGraph
import composables.ComposableLambda
import coroutines.CompletedFailure
import coroutines.JobStates
import decay.DecayDefaults
import engine.ControllerDisposer
import engine.DestinationContent
import engine.EmptyCallsBuilder
import engine.NavHostEngine
import engine.NavHostRestart
import errors.Preconditions
import foundation.CanvasRestart
import foundation.Overscroll
import foundation.OverscrollDefaults
import geometry.Offsets
import geometry.Rect
import gestures.DefaultFling
import gestures.FlingBehavior
import gestures.SlotCalculation
import graphics.LayerPaint
import grid.GridCells
import grid.GridRestart
import grid.GridSlotCache
import grid.GridState
import grid.GridStates
import interaction.InteractionSource
import interaction.PressCollector
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lambdas.NavLambda
import layout.FixedPadding
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.Spacers
import layout.VerticalArrangement
import lazylayout.LazyGrids
import lifecyclecompose.LifecycleLocals
import navcompose.ComposeDestination
import navcompose.ComposeGraph
import navcompose.ComposeNavigator
import navigation.Destination
import navigation.GraphBuilder
import navigation.NavController
import observers.EventObserver
import observers.Hooks
import permissions.ObserverDisposer
import permissions.PermissionState
import platform.ComposableRestart
import platform.ViewConfig
import rects.RectConversions
import registry.GraphEntry
import registry.GraphRegistry
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.Effects
import runtime.MutableState
import runtime.SnapshotStates
import scopes.ScopedCoroutine
import scrollcapture.CandidateCollector
import scrollcapture.ScrollCaptureCandidate
import semantics.NodeChecks
import semantics.ScrollRange
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import spec.DefaultStyle
import spec.Route
import text.InclusionStrategies
import text.MultiParagraph
import text.TextLayout
import text.TextRangeFactory
import text.TextRanges
import textfield.TextFieldState
import tracing.TraceApi29
import ui.EmptyModifier
import ui.Modifier
import uilayout.LayoutBounds
import vectors.MutableVector
import wrappers.ContentWrapper

/**
 * Abstract base that implements Callbacks and Hooks. Its working logic lives in the companion
 * object's static members, so the class body only supplies two callbacks.
 */
abstract class ComposeHelpers : Callbacks, Hooks {

    /**
     * Both callbacks have empty bodies, so a subclass that needs work on start or stop must
     * override them.
     */
    override fun onStart() {}
    override fun onStop() {}
    companion object {
        /**
         * Holds the value of Trace.TRACE_TAG_APP, which isTraceEnabled reads once through
         * reflection. It stays 0 until that first lookup runs below API 29.
         */
        @JvmField
        var traceTagAppValue: Long = 0

        /**
         * Cached handle to Trace.isTagEnabled. isTraceEnabled treats null here as "not yet looked
         * up", so the handle is fetched again on the next call if an earlier lookup failed before
         * this field was set.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var extraTraceMethod: Method? = null

        @JvmField
        var otherTraceMethod: Method? = null

        /**
         * True for code points 128 through 255, the upper half of Latin-1. findBreakIndex charges
         * these characters more than other characters in modes 0 to 4, while mode 5 charges every
         * character the same.
         */
        @JvmStatic
        fun isHighLatin1(c: Char) = c.code in 0x80..0xff

        /**
         * Matches carriage return, '*', '>', space, the ASCII digits and uppercase A to Z.
         * Lowercase letters and other ASCII symbols return false.
         */
        @JvmStatic
        fun isBreakOrSimpleChar(c: Char): Boolean =
            c.code == 0x000D || c == '*' || c == '>' || c == ' ' ||
                    c in '0'..'9' || c in 'A'..'Z'

        /**
         * Character.getType returns an Int while the category constants are Byte, hence the
         * toInt() on each. Any of the seven punctuation categories counts, but symbols in the math
         * or currency categories, such as '+' or '$', do not.
         */
        @JvmStatic
        fun isPunctuationType(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt()
        }

        /**
         * Character.isWhitespace leaves out the no-break space U+00A0, so it is added by hand.
         * Other no-break spaces, such as U+202F, still return false.
         */
        @JvmStatic
        fun isSpaceCharacter(c: Int): Boolean {
            return Character.isWhitespace(c) || c == 0xA0
        }

        /**
         * Accepts whitespace that does not end a line. Paragraph separators, line separators and
         * '\n' are rejected, but '\r', '\t' and U+00A0 all return true.
         */
        @JvmStatic
        fun isNonLineBreakingSpace(c: Int): Boolean {
            if (isSpaceCharacter(c)) {
                val type = Character.getType(c)
                return type != Character.PARAGRAPH_SEPARATOR.toInt() &&
                        type != Character.LINE_SEPARATOR.toInt() && c != '\n'.code
            }
            return false
        }

        /**
         * Replaces each '%s' in the template with the next argument, in order, and never throws
         * because of a bad argument. Example: ("a %s b %s", 1) gives "a 1 b %s", because a
         * placeholder without an argument stays as text. ("x", 1, 2) gives "x [1, 2]", because
         * surplus arguments are appended in brackets. A null template becomes the text "null".
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            val argArray = args as Array<Any?>
            val templateStr = template.toString()
            var i = 0
            while (i < argArray.size) {
                // A null argument becomes the text "null". A toString() that throws is caught, so
                // one bad argument cannot abort the whole message.
                argArray[i] =
                    if (argArray[i] == null) "null"
                    else try {
                        argArray[i].toString()
                    } catch (e: Exception) {
                        // The fallback label is the class name, '@' and the identity hash in hex.
                        // It is built without calling the override that just failed.
                        val objectToString =
                            argArray[i]?.javaClass!!.name +
                                    '@' +
                                    Integer.toHexString(System.identityHashCode(argArray[i]))

                        // The failure is logged at WARNING with the exception attached. The
                        // argument is then replaced by a marker naming its class and the type of
                        // the thrown exception.
                        Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING,
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                i++
            }

            // The initial capacity allows 16 characters per argument on top of the template
            // length. It is only a sizing hint; the builder grows when it needs to.
            val builder = StringBuilder(templateStr.length + (16 * argArray.size))
            var templateStart = 0
            var i1 = 0
            while (i1 < argArray.size) {
                // The search starts just after the previous placeholder and looks only at the
                // template. Text copied earlier is never scanned again, and a '%s' that comes from
                // an argument is not expanded.
                val placeholderStart = templateStr.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateStr, templateStart, placeholderStart)
                builder.append(argArray[i1])
                // Moves past the two characters of '%s'.
                templateStart = placeholderStart + 2
                i1++
            }
            // Copies everything after the last replaced placeholder, including any '%s' that had
            // no argument.
            builder.append(templateStr, templateStart, templateStr.length)

            // i1 now counts the arguments consumed. Any that are left are listed as " [a, b,
            // ...]", so no value is silently dropped.
            if (i1 < argArray.size) {
                builder.append(" [")
                builder.append(argArray[i1])
                i1++
                while (i1 < argArray.size) {
                    builder.append(", ")
                    builder.append(argArray[i1])
                    i1++
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Linear interpolation with no clamping. Progress 0 gives start and 1 gives end; progress
         * 0.25 between 10 and 20 gives 12.5. Progress outside 0..1 extrapolates.
         */
        @JvmStatic
        fun lerp(start: Float, end: Float, progress: Float): Float {
            return (1 - progress) * start + progress * end
        }

        /**
         * Integer interpolation with progress as the first parameter. The span is scaled as a
         * double and rounded with Math.round, so lerpInt(0.5f, 0, 3) is 0 + round(1.5) = 2 and
         * lerpInt(0.5f, 0, -3) is round(-1.5) = -1.
         */
        @JvmStatic
        fun lerpInt(progress: Float, start: Int, stop: Int): Int {
            return start +
                    Math.round((stop - start).toDouble() * progress)
                        .toInt()
        }

        /**
         * Adds up per-mode cost estimates for the characters from [start] on and returns
         * the index of the mode found to be cheapest.
         */
        @JvmStatic
        fun findBreakIndex(text: CharSequence, start: Int, startWordState: Int): Int {
            // When nothing is left to read, the caller's current state is returned unchanged.
            if (start >= text.length) return startWordState

            // currentPos holds one running cost per mode, indexes 0 to 5. From state 0, mode 0
            // starts at 0, modes 1 to 4 at 1 and mode 5 at 1.25. From any other state every entry
            // starts one unit higher and the current state's entry is reset to 0, so
            // startWordState must lie in 0..5.
            val currentPos: FloatArray
            if (startWordState == 0) {
                currentPos = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                currentPos = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
                currentPos[startWordState] = 0f
            }

            var count = 0
            // Each pass reads one character, at absolute index pos. The loop ends only through a
            // return.
            while (true) {
                val pos = start + count
                // At the end of the text the decision uses the final totals. Mode 0 wins if it
                // ties for the lowest cost. Otherwise a single cheapest mode among 5, 4, 2 and 3
                // wins, checked in that order, and every other outcome falls back to mode 1.
                if (pos == text.length) {
                    val lengths = ByteArray(6)
                    val costs = IntArray(6)
                    val lowest = computeLineCosts(currentPos, costs, lengths)
                    // computeLineCosts sets lengths[j] to 1 exactly for the modes tied at the
                    // lowest cost, so total is the size of that tie and total == 1 means the mode
                    // checked is the only minimum.
                    var total = 0
                    for (j in 0 until 6) {
                        total += lengths[j]
                    }
                    // Example from start 0 and state 0 on "12": each digit adds 0.5 to mode 0 and
                    // about 0.67 to modes 1 to 3. The rounded costs become 1, 3, 3, 3, 3, 4, and
                    // since costs[0] equals the lowest value 1, the result is 0.
                    if (costs[0] == lowest) return 0
                    if (total == 1 && lengths[5] > 0) return 5
                    if (total == 1 && lengths[4] > 0) return 4
                    if (total == 1 && lengths[2] > 0) return 2
                    if (total == 1 && lengths[3] > 0) return 3
                    return 1
                }
                val ch = text[pos]
                count++

                if (isDigit(ch)) {
                    currentPos[0] += 0.5f
                } else if (isHighLatin1(ch)) {
                    currentPos[0] = Math.ceil(currentPos[0].toDouble()).toFloat() + 2.0f
                } else {
                    currentPos[0] = Math.ceil(currentPos[0].toDouble()).toFloat() + 1.0f
                }

                // Modes 1 and 2 mirror each other. Space, digits and one letter case (A to Z for
                // mode 1, a to z for mode 2) cost two thirds of a unit. Any other character costs
                // four thirds, and twice that for upper Latin-1.
                if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z')) {
                    if (isHighLatin1(ch)) currentPos[1] += 2.6666667f
                    else currentPos[1] += 1.3333334f
                } else {
                    currentPos[1] += 0.6666667f
                }

                if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                    if (isHighLatin1(ch)) currentPos[2] += 2.6666667f
                    else currentPos[2] += 1.3333334f
                } else {
                    currentPos[2] += 0.6666667f
                }

                // Mode 3 is cheap, at two thirds of a unit, only for characters that
                // isBreakOrSimpleChar accepts. Mode 4 is cheap, at three quarters, for the range '
                // ' through '^'. Both modes charge one unit more for upper Latin-1 than for other
                // characters.
                if (isBreakOrSimpleChar(ch)) currentPos[3] += 0.6666667f
                else if (isHighLatin1(ch)) currentPos[3] += 4.3333335f
                else currentPos[3] += 3.3333333f

                if (ch >= ' ' && ch <= '^') currentPos[4] += 0.75f
                else if (isHighLatin1(ch)) currentPos[4] += 4.25f
                else currentPos[4] += 3.25f

                // Mode 5 costs exactly one unit per character, whatever the character is.
                currentPos[5] += 1.0f

                // From the fourth character on, every pass attempts an early decision. If none is
                // reached, reading continues, and the end-of-text branch makes the final choice.
                if (count >= 4) {
                    val costs = IntArray(6)
                    val lengths = ByteArray(6)
                    computeLineCosts(currentPos, costs, lengths)
                    var total = 0
                    for (j in 0 until 6) {
                        total += lengths[j]
                    }
                    val firstCost = costs[0]
                    val lastCost = costs[5]
                    // Mode 0 wins early only when it is strictly cheaper than all five other
                    // modes; a tie does not end the loop here.
                    if (firstCost < lastCost && firstCost < costs[1] && firstCost < costs[2] &&
                        firstCost < costs[3] && firstCost < costs[4]
                    ) {
                        return 0
                    }
                    // Mode 5 is returned below in two cases: its cost is strictly lower than mode
                    // 0's, or no mode among 1 to 4 shares the lowest cost.
                    if (lastCost >= firstCost) {
                        if (lengths[1] + lengths[2] + lengths[3] + lengths[4] != 0) {
                            // If mode 4, 2 or 3 is the only minimum, it is taken at once, checked
                            // in that order.
                            if (total == 1 && lengths[4] > 0) return 4
                            if (total == 1 && lengths[2] > 0) return 2
                            if (total == 1 && lengths[3] > 0) return 3
                            // Mode 1 needs a margin: its cost plus one must still undercut modes
                            // 0, 5, 4 and 2. It then wins if it also beats mode 3, and a tie with
                            // mode 3 goes to the lookahead below. If mode 1 loses to mode 3 or
                            // fails the margin, reading continues.
                            val secondCost = costs[1]
                            val secondPlusOne = secondCost + 1
                            if (secondPlusOne < firstCost && secondPlusOne < lastCost &&
                                secondPlusOne < costs[4] && secondPlusOne < costs[2]
                            ) {
                                val fourthCost = costs[3]
                                if (secondCost < fourthCost) return 1
                                if (secondCost == fourthCost) {
                                    // The lookahead scans from index start + count + 1 and passes
                                    // only characters that isBreakOrSimpleChar accepts. Reaching
                                    // carriage return, '*' or '>' selects mode 3; any other
                                    // character, or the end of the text, selects mode 1.
                                    var lookAheadPos = start + count + 1
                                    while (lookAheadPos < text.length) {
                                        val breakNextChar = text[lookAheadPos]
                                        if (breakNextChar.code == 0xD || breakNextChar == '*' || breakNextChar == '>') return 3

                                        if (!isBreakOrSimpleChar(breakNextChar)) break
                                        lookAheadPos++
                                    }
                                    return 1
                                }
                            }
                            // No decision has been reached yet, so the next character is read.
                            continue
                        }
                    }
                    return 5
                }
            }
        }

        @JvmStatic
        fun Drawable.setTintCompat(color: Int) {
            this.setTint(color)
        }

        /**
         * Starts a suspending block directly, with receiver as its receiver and coroutine as its
         * continuation, and turns the outcome into the value the caller returns. A thrown
         * exception is captured as a CompletedFailure instead of propagating at once, so it goes
         * through the same completion path as a normal result.
         */
        @JvmStatic
        fun runSuspendingBlock(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: Function2<Any?, Any?, Any?>,
        ): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedFailure(false, e)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // COROUTINE_SUSPENDED means the block resumes later. It is returned untouched, and
            // completion is left to that resumption.
            if (result !== outcome) {
                // If children are still running, the state is completingWaitingChildren and
                // COROUTINE_SUSPENDED is returned. A failed state rethrows its cause here. Any
                // other state is unboxed into the plain return value.
                val state = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.completingWaitingChildren) {
                    if (state is CompletedFailure) {
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        /**
         * Returns strings of up to 127 characters as the same instance and cuts longer ones to
         * their first 127 characters; a 200-character label comes back 127 characters long.
         */
        @JvmStatic
        fun String.truncateLabel(): String {
            return if (length <= 127) {
                this
            } else substring(0, 127)
        }

        /**
         * Walks the children depth first and hands every vertically scrollable node with a
         * non-empty bounds to [block], then walks into that node.
         */
        @JvmStatic
        fun SemanticsNode.visitSemanticsNodes(
            nodeDepth: Int,
            block: CandidateCollector,
        ) {
            // An explicit stack replaces recursion for non-candidate nodes. It starts with room
            // for 16 entries and grows as needed. Nodes are popped from the end, so within one
            // batch of children the last child is visited first.
            val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var children = this.i(false, false, false)
            while (true) {
                // Pushes the newest batch of children on top of anything still pending. The inner
                // loop then drains the stack until it reaches a node whose children must be
                // pushed.
                stack.addAll(stack.size, children)
                while (true) {
                    val size = stack.size
                    if (size == 0) {
                        return
                    }
                    val node = stack.removeAt(size - 1) as SemanticsNode
                    // Hidden nodes, and nodes whose configuration carries the invisible key, are
                    // dropped along with their whole subtree, because their children are never
                    // pushed.
                    if (NodeChecks.isHidden(node)) {
                        continue
                    }
                    val invisibleKey = SemanticsKeys.invisible
                    val config = node.d
                    val props = config.props
                    if (props.containsKey(invisibleKey)) {
                        continue
                    }
                    // Every visited node must have a coordinator. A missing coordinator throws the
                    // IllegalStateException built by Preconditions instead of skipping the node.
                    val nodeCoordinator = node.d()
                        ?: throw Preconditions.illegalState("Expected semantics node to have a coordinator.")
                    val intRect = RectConversions.toIntRect(LayoutBounds.boundsInRoot(nodeCoordinator))
                    // Only nodes whose root-relative bounds have positive width and height are
                    // considered. An empty rectangle drops the node and its subtree.
                    if (intRect.left < intRect.right && intRect.top < intRect.bottom) {
                        // A candidate needs both a scrollBy action and a vertical scroll range
                        // whose current maxValue is above zero. It is reported one level deeper
                        // than nodeDepth, and its subtree is then searched by a recursive call at
                        // that depth instead of through this stack.
                        val scrollBy = config.props.get(SemanticsActionKeys.scrollBy) as Function2<*, *, *>?
                        val range = props.get(SemanticsKeys.verticalScrollRange) as ScrollRange?
                        if (scrollBy != null && range != null &&
                            (range.maxValue.invoke() as Number).toFloat() > 0.0f
                        ) {
                            val depth = nodeDepth + 1
                            block.invoke(ScrollCaptureCandidate(node, depth, intRect, nodeCoordinator))
                            node.visitSemanticsNodes(depth, block)
                            continue
                        }
                        // This node is visible and non-empty but not a candidate. Its children go
                        // onto the stack through the outer loop, and the depth used for later
                        // candidates stays the same.
                        children = node.i(false, false, false)
                        break
                    }
                }
            }
        }

        /**
         * Accepts ASCII digits only; digits from other scripts return false.
         */
        @JvmStatic
        fun isDigit(c: Char) = c in '0'..'9'

        @JvmStatic
        fun hitTestLine(
            layout: MultiParagraph,
            position: Long,
            slop: ViewConfig?,
        ): Int {
            // position packs x in the high 32 bits and y in the low 32 bits, the same layout
            // packPointF produces. touchSlop widens the accepted area on every side, and with no
            // ViewConfig the slop is 0.
            val epsilon = slop?.touchSlop() ?: 0f
            val line = layout.lineForVerticalPosition(
                java.lang.Float.intBitsToFloat(position.toInt()),
            )

            // Returns -1 when y is more than the slop above the line top or below the line bottom,
            // or when x lies more than the slop outside 0..width. Example: with width 100 and slop
            // 8, x = 105 still hits but x = 110 does not.
            return if ((java.lang.Float.intBitsToFloat(position.toInt()) < layout.lineTop(line) - epsilon)
                || (java.lang.Float.intBitsToFloat(position.toInt()) > layout.lineBottom(line) + epsilon)
                || (java.lang.Float.intBitsToFloat((position shr 32).toInt()) < -epsilon)
                || (java.lang.Float.intBitsToFloat((position shr 32).toInt()) > layout.width + epsilon)
            ) -1
            else line
        }

        /**
         * Maps a packed x/y position to a character offset. The result is -1 when there is no
         * layout result, no layout coordinates, or no line within the slop.
         */
        @JvmStatic
        fun TextFieldState.getOffsetForPosition(
            position: Long,
            slop: ViewConfig?,
        ): Int {
            val layoutResult = this.layoutResult()
            var offset = -1
            if (layoutResult != null) {
                val controlledLayout = layoutResult.value.multiParagraph
                val coordinates = this.layoutCoordinates()
                if (coordinates != null) {
                    // toLocal converts the incoming position into the text layout's own coordinate
                    // space before the hit test.
                    val localPosition = coordinates.toLocal(position)
                    val lineNumber = hitTestLine(controlledLayout, localPosition, slop)
                    if (lineNumber != -1) {
                        // After a line is hit, y is replaced by the line's vertical middle and x
                        // is kept, so a touch within the slop above or below the line still
                        // resolves to a character on it. Example: a line from top 20 to bottom 40
                        // is queried at y = 30.
                        val top = controlledLayout.lineTop(lineNumber)
                        offset = controlledLayout.offsetForPosition(
                            Offsets.copyOffset(
                                localPosition,
                                (controlledLayout.lineBottom(lineNumber) + top) / 2.0f,
                                1,
                            ),
                        )
                    }
                }
            }
            return offset
        }

        /**
         * Builds a range from the text unit under startRect to the unit under endRect, at the
         * given granularity. If either rectangle yields a collapsed range, the result is
         * TextRanges.zero. TextRange longs keep the start in the high 32 bits and the end in the
         * low 32, so the result runs from the first unit's start to the second unit's end.
         */
        @JvmStatic
        fun TextFieldState.getSelectionRange(
            startRect: Rect,
            endRect: Rect,
            granularity: Int,
        ): Long {
            val startWord = this.computeWordOffset(startRect, granularity)
            val range: Long
            if (TextRanges.isCollapsed(startWord)) {
                range = TextRanges.zero
            } else {
                val endWord = this.computeWordOffset(endRect, granularity)
                if (TextRanges.isCollapsed(endWord)) {
                    range = TextRanges.zero
                } else {
                    val start = (startWord shr 32).toInt()
                    val min = Math.min(start, start)
                    val end = (endWord and 0xFFFFFFFFL).toInt()
                    range = TextRangeFactory.textRange(min, Math.max(end, end))
                }
            }
            return range
        }

        /**
         * Shifts rect by toLocal(0L), which is the local position of the point whose packed x and
         * y are both 0. It then asks the paragraph for the range at granularity using the
         * containsCenter strategy. A missing layout or missing coordinates give TextRanges.zero.
         */
        @JvmStatic
        fun TextFieldState.computeWordOffset(
            rect: Rect,
            granularity: Int,
        ): Long {
            val strategy = InclusionStrategies.containsCenter
            val layoutResult = this.layoutResult()
            val paragraph = if (layoutResult != null) layoutResult.value.multiParagraph else null
            val layoutCoordinates = this.layoutCoordinates()
            return if (paragraph != null && layoutCoordinates != null) {
                paragraph.rangeForRect(rect.translate(layoutCoordinates.toLocal(0L)), granularity, strategy)
            } else {
                TextRanges.zero
            }
        }

        /**
         * Always throws IllegalArgumentException, reporting the character and its code padded to
         * four hex digits. Example: a tab, code 9, gives hex "9" with padding 3, so the message
         * ends in (0x0009). A Char never needs more than four hex digits, so the padding ranges
         * from 0 to 3.
         */
        @JvmStatic
        fun isIllegal(c: Char) {
            var hexString = Integer.toHexString(c.code)
            var padding = 4 - hexString.length
            when (padding) {
                0 -> {
                }
                1 -> {
                    hexString = "0" + hexString
                }
                else -> {
                    val builder = StringBuilder()
                    while (padding-- > 0) builder.append('0')
                    hexString = builder.append(hexString).toString()
                }
            }
            throw IllegalArgumentException("Illegal character: $c (0x$hexString)")
        }

        /**
         * Offset 0 is always a line start, so directionAt(index - 1) is read only for offsets
         * strictly inside a line.
         */
        @JvmStatic
        fun isBoundaryAt(
            layout: TextLayout,
            index: Int,
        ): Boolean {
            val paragraph = layout.multiParagraph
            val lineForIndex = paragraph.lineForOffset(index)
            return if (index != layout.lineStart(lineForIndex) && index != paragraph.lineEnd(lineForIndex, false)) {
                // Inside a line: a boundary if the direction differs from the previous offset's.
                layout.directionAt(index) != layout.directionAt(index - 1)
            } else {
                // At a line start or end: a boundary if the run direction differs from the direction.
                layout.runDirectionAt(index) != layout.directionAt(index)
            }
        }

        /**
         * From API 29 the platform query is used directly. Below that, TRACE_TAG_APP and
         * isTagEnabled are looked up by reflection once, cached in the companion fields and reused
         * on later calls.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    val fieldTraceTagApp = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagAppValue = fieldTraceTagApp.getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled", java.lang.Long.TYPE
                    )
                }
                return isTagEnabledMethod?.invoke(null, traceTagAppValue) as Boolean
            } catch (exception: Exception) {
                logReflectionError("isTagEnabled", exception)
                return false
            }
        }

        /**
         * An InvocationTargetException means the invoked method threw. Its cause is rethrown
         * directly when it is a RuntimeException and wrapped in one otherwise, for example for an
         * Error or a checked exception. Any other reflection failure is only logged at verbose
         * level under the tag Trace.
         */
        @JvmStatic
        fun logReflectionError(
            name: String, e: Exception
        ) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $name via reflection", e)
        }

        /**
         * withPaint and withNoFilter forward to the same call with 0.0f. They differ only in
         * passing the given paint or null, and in the integer flag argument.
         */
        @JvmStatic
        fun Modifier.withPaint(paint: LayerPaint): Modifier =
            androidx.compose.ui.graphics.a_2.c(this, 0.0f, paint, 518143)

        @JvmStatic
        fun Modifier.withNoFilter(): Modifier =
            androidx.compose.ui.graphics.a_2.c(this, 0.0f, null, 520191)

        /**
         * Reads two remembered slots in a fixed order that must stay the same across compositions.
         * The first holds a MutableState of false, created once per call site. The second holds a
         * PressCollector for k and that state; it is rebuilt when k counts as changed, either from
         * the caller's bits in changed when they settle it or else from impl.changed(k).
         * launchedEffect keyed on k runs the collector, and the same pressedState instance is
         * returned on every recomposition.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun rememberPressedState(k: InteractionSource, composer: Composer, changed: Int): MutableState {
            val impl = composer as ComposerImpl
            var remembered = impl.rememberedValue()
            val empty = Composers.empty
            if (remembered === empty) {
                remembered = SnapshotStates.mutableStateOf(false)
                impl.updateRememberedValue(remembered)
            }
            val pressedState = remembered as MutableState
            val keyChanged =
                if (((changed and 0xe) xor 6) > 4 && impl.changed(k) || (changed and 6) == 4) 1 else 0
            var collector = impl.rememberedValue()
            if (keyChanged != 0 || collector === empty) {
                collector = PressCollector(k, pressedState, null)
                impl.updateRememberedValue(collector)
            }
            Effects.launchedEffect(impl, k, collector as Function2<Any?, Any?, Any?>)
            return pressedState
        }

        /**
         * x goes into the high 32 bits and y into the low 32 bits as raw IEEE bits. The mask on y
         * stops its sign extension from overwriting x. Example: (1.0, 2.0) packs to
         * 0x3F80000040000000.
         */
        @JvmStatic
        fun packPointF(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                y
            )
                .toLong() and 0xFFFFFFFFL)
        }

        /**
         * When the caller left the change bits for modifier or onDraw unset, they are filled in
         * from impl.changed and impl.changedInstance. shouldExecute then decides from those bits
         * whether to emit a Spacer, whose modifier is built from modifier and onDraw, or to skip
         * to the group end. CanvasRestart, stored in the scope, lets the runtime call this
         * function again with the same arguments.
         */
        @JvmStatic
        fun drawCanvas(modifier: Modifier, onDraw: Function1<Any?, Any?>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-932836462)
            var dirty = if ((changed and 6) == 0) ((if (impl.changed(modifier)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onDraw)) 32 else 16)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Spacers.spacer(impl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CanvasRestart(modifier, changed, 0, onDraw)
            }
        }

        /**
         * Registers navGraph with navController first, then gives engine.navHost a NavLambda that
         * builds the graph content. Only navGraph, startRoute, engine and
         * dependenciesContainerBuilder are compared through the composer; modifier, navController
         * and the calls builder are not. The bits collected in dirty2 are shifted into the layout
         * that engine.navHost receives.
         */
        @JvmStatic
        fun navGraphHost(
            navGraph: NavGraph,
            modifier: Modifier?,
            startRoute: Route,
            engine: NavHostEngine,
            navController: NavController,
            dependenciesContainerBuilder: Function3<Any?, Any?, Any?, Any?>,
            manualComposableCallsBuilder: Function1<Any?, Any?>?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-483367998)
            var dirty = (if ((changed and 0xe) == 0) ((if (impl.changed(navGraph)) 4 else 2) or changed) else changed) or 0x30
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(startRoute)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.changed(engine)) 2048 else 1024)
            }
            val dirty2 = (if ((changed and 0x70000) == 0) {
                dirty or (if (impl.changed(dependenciesContainerBuilder)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            // The given modifier and calls builder are kept only when bit 1 of changed is set and
            // the composer's defaults are still valid. Otherwise EmptyModifier.instance and
            // EmptyCallsBuilder.instance are used for both.
            impl.startDefaults()
            val actualModifier: Modifier?
            val actualCallsBuilder: Function1<Any?, Any?>?
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
                actualCallsBuilder = manualComposableCallsBuilder
            } else {
                actualModifier = EmptyModifier.instance
                actualCallsBuilder = EmptyCallsBuilder.instance
            }
            impl.endDefaults()
            // Because registration comes first, the registry already holds an entry for
            // navController when engine.navHost is called.
            registerNavGraph(navGraph, navController, impl, (dirty2 and 0xe) or 0x40)
            engine.navHost(
                actualModifier,
                navGraph.route,
                startRoute,
                navController,
                NavLambda(engine, navGraph, navController, dependenciesContainerBuilder, actualCallsBuilder, 1),
                impl,
                ((dirty2 shr 3) and 0xe) or 0x1000 or (dirty2 and 0x380) or ((dirty2 shl 6) and 0x70000),
            )
            // The restart lambda receives the modifier and calls builder that were actually used
            // in this pass.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NavHostRestart(
                    navGraph, actualModifier, startRoute, engine, navController,
                    dependenciesContainerBuilder, actualCallsBuilder, changed,
                )
            }
        }

        /**
         * Keeps one GraphEntry per NavController in the GraphRegistry.graphs map. Only the first
         * graph seen for a controller is registered; later calls with the same controller leave
         * that entry untouched, even when they pass a different navGraph. The disposable effect is
         * keyed on navController and built from a ControllerDisposer for it.
         */
        @JvmStatic
        fun registerNavGraph(navGraph: NavGraph, navController: NavController, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2010441357)
            val registry = GraphRegistry.graphs
            if (!registry.containsKey(navController)) {
                val entry = GraphEntry()
                entry.register(navGraph)
                registry.put(navController, entry)
            }
            Effects.disposableEffect(navController, ControllerDisposer(navController, 0), impl)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(navGraph, changed, 3, navController)
            }
        }

        /**
         * When defaults are resolved, this remembers a new GridState, uses zero padding, remembers
         * a DefaultFling and overscroll, and forces scrolling on and reverse layout off. The
         * modifier is used as given in both branches. The slot cache is keyed on rows and
         * verticalArrangement, and everything is handed to LazyGrids.lazyGrid with false where
         * lazyVerticalGrid passes true.
         */
        @JvmStatic
        fun lazyHorizontalGrid(
            changed: Int,
            changed1: Int,
            overscroll: Overscroll?,
            flingBehavior: FlingBehavior?,
            horizontalArrangement: HorizontalArrangement,
            verticalArrangement: VerticalArrangement,
            contentPadding: PaddingValues?,
            rows: GridCells,
            state: GridState?,
            composer: Composer,
            content: Function1<Any?, Any?>,
            modifier: Modifier,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(635941664)
            // Only rows, modifier, horizontalArrangement, verticalArrangement and content are
            // compared through the composer. The other bit groups are set to constants.
            var dirty = if ((changed and 6) == 0) ((if (impl.changed(rows)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0x6c00
            if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(horizontalArrangement)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changed(verticalArrangement)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or 0x400000
            }
            var dirty3 = 0x6000000 or dirty2
            if ((0x30000000 and changed) == 0) {
                dirty3 = 0x16000000 or dirty2
            }
            val dirty4 = if ((changed1 and 6) == 0) {
                changed1 or (if (impl.changedInstance(content)) 4 else 2)
            } else {
                changed1
            }
            val actualPadding: PaddingValues?
            val actualState: GridState?
            val actualOverscroll: Overscroll?
            val actualFling: FlingBehavior?
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            if (impl.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378 || (dirty4 and 3) != 2)) {
                impl.startDefaults()
                val empty = Composers.empty
                val defaultsDirty: Int
                // The given state, fling, overscroll and padding are kept when bit 1 of changed is
                // set and the defaults are valid. In both branches the mask clears some bit groups
                // of dirty3 before they are forwarded.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    actualOverscroll = overscroll
                    actualFling = flingBehavior
                    actualState = state
                    defaultsDirty = dirty3 and 0x8e3ffc7f.toInt()
                    actualPadding = contentPadding
                } else {
                    actualState = GridStates.rememberGridState(impl)
                    val zero = 0f
                    val padding = FixedPadding(zero, zero, zero, zero)
                    val decay = DecayDefaults.rememberSplineDecay(impl)
                    val decayChanged = impl.changed(decay)
                    // The fling behavior is remembered across recompositions. It is recreated only
                    // when the spline decay instance changes or on first composition, so otherwise
                    // its identity stays stable.
                    var fling = impl.rememberedValue()
                    if (decayChanged || fling === empty) {
                        fling = DefaultFling(decay)
                        impl.updateRememberedValue(fling)
                    }
                    actualFling = fling as DefaultFling
                    actualOverscroll = OverscrollDefaults.rememberOverscroll(impl)
                    defaultsDirty = dirty3 and 0x8e3ffc7f.toInt()
                    scrollEnabled = true
                    reverse = false
                    actualPadding = padding
                }
                impl.endDefaults()
                val shifted = defaultsDirty shr 15
                // keyDirty gathers the change bits for rows and for verticalArrangement. A change
                // to either one, or a first composition, rebuilds the GridSlotCache; otherwise the
                // slot calculation is reused.
                val keyDirty = (defaultsDirty and 0xe) or (shifted and 0x70)
                val invalid =
                    (if (((keyDirty and 0xe) xor 6) > 4 && impl.changed(rows) || (keyDirty and 6) == 4) 1 else 0) or
                            (if (((keyDirty and 0x70) xor 0x30) > 32 && impl.changed(verticalArrangement) || (keyDirty and 0x30) == 32) 1 else 0)
                var slots = impl.rememberedValue()
                if (invalid != 0 || slots === empty) {
                    // SlotCalculation receives 3 here but 2 in lazyVerticalGrid, together with the
                    // cell spec and the arrangement the cache is keyed on.
                    slots = GridSlotCache(SlotCalculation(3, rows, verticalArrangement))
                    impl.updateRememberedValue(slots)
                }
                val slotCache = slots as GridSlotCache
                val shifted3 = defaultsDirty shr 3
                // The two trailing integers are built by shifting and masking defaultsDirty and
                // dirty4.
                LazyGrids.lazyGrid(
                    modifier, actualState, slotCache, actualPadding, reverse, false, actualFling,
                    scrollEnabled, actualOverscroll, verticalArrangement, horizontalArrangement, content, impl,
                    (shifted3 and 0x1c00000) or
                            ((shifted3 and 0xe) or 0x30000 or (defaultsDirty and 0x1c00) or (0xe000 and defaultsDirty)) or
                            ((defaultsDirty shl 9) and 0x70000000),
                    (shifted and 0xe) or ((dirty4 shl 3) and 0x70),
                )
            } else {
                // On skip, the given arguments pass through unchanged so the restart lambda can
                // reuse them.
                impl.skipToGroupEnd()
                actualOverscroll = overscroll
                actualFling = flingBehavior
                actualPadding = contentPadding
                actualState = state
            }
            // GridRestart receives the values this pass actually used, including any defaults.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GridRestart(
                    rows, modifier, actualState, actualPadding, reverse, horizontalArrangement,
                    verticalArrangement, actualFling, scrollEnabled, actualOverscroll, content, changed, changed1,
                )
            }
        }

        /**
         * Vertical version of lazyHorizontalGrid, built on columns and horizontalArrangement and
         * passing true where the horizontal version passes false. Its defaults differ: the
         * modifier is replaced by EmptyModifier.instance, while contentPadding is always used as
         * given and never defaulted.
         */
        @JvmStatic
        fun lazyVerticalGrid(
            changed: Int,
            changed1: Int,
            overscroll: Overscroll?,
            flingBehavior: FlingBehavior?,
            horizontalArrangement: HorizontalArrangement,
            verticalArrangement: VerticalArrangement,
            contentPadding: PaddingValues,
            columns: GridCells,
            state: GridState?,
            composer: Composer,
            content: Function1<Any?, Any?>,
            modifier: Modifier?,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2072102870)
            // Only columns, contentPadding, verticalArrangement, horizontalArrangement and content
            // are compared through the composer. The other bit groups are set to constants.
            val dirty = if ((changed and 6) == 0) ((if (impl.changed(columns)) 4 else 2) or changed) else changed
            var dirty2 = dirty or 0x30
            if ((changed and 0x180) == 0) {
                dirty2 = dirty or 0xb0
            }
            var dirty3 = (if ((changed and 0xc00) == 0) {
                dirty2 or (if (impl.changed(contentPadding)) 2048 else 1024)
            } else {
                dirty2
            }) or 0x6000
            if ((changed and 0x30000) == 0) {
                dirty3 = dirty3 or (if (impl.changed(verticalArrangement)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty3 = dirty3 or (if (impl.changed(horizontalArrangement)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty3 = dirty3 or 0x400000
            }
            var dirty4 = 0x6000000 or dirty3
            if ((0x30000000 and changed) == 0) {
                dirty4 = 0x16000000 or dirty3
            }
            val dirty5 = if ((changed1 and 6) == 0) {
                changed1 or (if (impl.changedInstance(content)) 4 else 2)
            } else {
                changed1
            }
            val actualFling: FlingBehavior?
            val actualOverscroll: Overscroll?
            val actualState: GridState?
            val actualModifier: Modifier?
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            if (impl.shouldExecute(dirty4 and 1, (0x12492493 and dirty4) != 306783378 || (dirty5 and 3) != 2)) {
                impl.startDefaults()
                val empty = Composers.empty
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    actualFling = flingBehavior
                    actualState = state
                    actualModifier = modifier
                    defaultsDirty = dirty4 and 0x8e3ffc7f.toInt()
                    actualOverscroll = overscroll
                } else {
                    val defaultModifier = EmptyModifier.instance
                    actualState = GridStates.rememberGridState(impl)
                    val decay = DecayDefaults.rememberSplineDecay(impl)
                    val decayChanged = impl.changed(decay)
                    var fling = impl.rememberedValue()
                    if (decayChanged || fling === empty) {
                        fling = DefaultFling(decay)
                        impl.updateRememberedValue(fling)
                    }
                    val defaultFling = fling as DefaultFling
                    actualOverscroll = OverscrollDefaults.rememberOverscroll(impl)
                    actualModifier = defaultModifier
                    defaultsDirty = dirty4 and 0x8e3ffc7f.toInt()
                    actualFling = defaultFling
                    reverse = false
                    scrollEnabled = true
                }
                impl.endDefaults()
                // The slot cache is keyed on columns and horizontalArrangement. A change to
                // either, or a first composition, rebuilds it.
                val keyDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70)
                val invalid =
                    (if (((keyDirty and 0xe) xor 6) > 4 && impl.changed(columns) || (keyDirty and 6) == 4) 1 else 0) or
                            (if (((keyDirty and 0x70) xor 0x30) > 32 && impl.changed(horizontalArrangement) || (keyDirty and 0x30) == 32) 1 else 0)
                var slots = impl.rememberedValue()
                if (invalid != 0 || slots === empty) {
                    slots = GridSlotCache(SlotCalculation(2, columns, horizontalArrangement))
                    impl.updateRememberedValue(slots)
                }
                val slotCache = slots as GridSlotCache
                val shifted3 = defaultsDirty shr 3
                LazyGrids.lazyGrid(
                    actualModifier, actualState, slotCache, contentPadding, reverse, true, actualFling,
                    scrollEnabled, actualOverscroll, verticalArrangement, horizontalArrangement, content, impl,
                    (shifted3 and 0x1c00000) or
                            ((shifted3 and 0xe) or 0x30000 or (defaultsDirty and 0x1c00) or (0xe000 and defaultsDirty)) or
                            ((defaultsDirty shl 12) and 0x70000000),
                    ((defaultsDirty shr 18) and 0xe) or ((dirty5 shl 3) and 0x70),
                )
            } else {
                impl.skipToGroupEnd()
                actualOverscroll = overscroll
                actualFling = flingBehavior
                actualState = state
                actualModifier = modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart keeps contentPadding as given, along with the resolved modifier,
                // state, fling and overscroll.
                scope.updateBlock = GridRestart(
                    columns, actualModifier, actualState, contentPadding, reverse, verticalArrangement,
                    horizontalArrangement, actualFling, scrollEnabled, actualOverscroll, content, changed, changed1,
                )
            }
        }

        /**
         * Attaches a lifecycle observer for one permission state to the lifecycle of the current
         * LocalLifecycleOwner. The body is skipped when the bits show no change and the composer
         * is skipping. When it runs, the event is set to Lifecycle.Event.ON_RESUME, whatever
         * lifecycleEvent held, and that event reaches the restart lambda; when it is skipped, the
         * incoming lifecycleEvent is passed on instead.
         */
        @JvmStatic
        fun permissionLifecycleEffect(
            permissionState: PermissionState,
            lifecycleEvent: Lifecycle.Event?,
            composer: Composer,
            changed: Int,
        ) {
            var event = lifecycleEvent
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1770945943)
            val dirty = (if ((changed and 0xe) == 0) ((if (impl.changed(permissionState)) 4 else 2) or changed) else changed) or 0x30
            if ((dirty and 0x5b) == 18 && impl.skipping()) {
                impl.skipToGroupEnd()
            } else {
                event = Lifecycle.Event.ON_RESUME
                // The observer is remembered inside a replaceable group. It is recreated only on
                // first composition or when the collected bits mark permissionState as changed.
                impl.startReplaceableGroup(-899069829)
                val stateChanged = if ((dirty and 0xe) == 4) 1 else 0
                var remembered = impl.rememberedValue()
                if (stateChanged != 0 || remembered === Composers.empty) {
                    remembered = EventObserver(1, event, permissionState)
                    impl.updateRememberedValue(remembered)
                }
                val observer = remembered as u_2
                impl.end(false)
                val lifecycle = (impl.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner).lifecycle
                // The effect is keyed on both lifecycle and observer, so a new lifecycle owner or
                // a rebuilt observer re-runs the effect built from ObserverDisposer.
                Effects.disposableEffectWithKeys(lifecycle, observer, ObserverDisposer(lifecycle, observer, 0), impl)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(permissionState, changed, 1, event)
            }
        }

        /**
         * List version of permissionLifecycleEffect. It has no skip path: every composition it
         * compares the list through impl.changed to decide whether to rebuild the observer. It
         * always passes Lifecycle.Event.ON_RESUME to the restart lambda and never reads
         * lifecycleEvent.
         */
        @JvmStatic
        fun permissionsLifecycleEffect(
            permissions: List<*>,
            lifecycleEvent: Lifecycle.Event?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1533427666)
            val event = Lifecycle.Event.ON_RESUME
            impl.startReplaceableGroup(-1664752211)
            val listChanged = impl.changed(permissions)
            var remembered = impl.rememberedValue()
            if (listChanged || remembered === Composers.empty) {
                remembered = EventObserver(2, event, permissions)
                impl.updateRememberedValue(remembered)
            }
            val observer = remembered as u_2
            impl.end(false)
            val lifecycle = (impl.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner).lifecycle
            Effects.disposableEffectWithKeys(lifecycle, observer, ObserverDisposer(lifecycle, observer, 1), impl)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(permissions, changed, 2, event)
            }
        }

        /**
         * Fills builder from navGraph. Each destination whose style is DefaultStyle becomes a
         * ComposeDestination, and each nested graph becomes a graph destination built with its own
         * GraphBuilder. Destinations with any other style are not added by the first loop.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addNavGraphDestinations(
            builder: GraphBuilder,
            engine: NavHostEngine,
            navGraph: NavGraph,
            navController: NavController,
            dependenciesContainerBuilder: Function3<Any?, Any?, Any?, Any?>,
            manualComposableCalls: ManualCalls,
        ) {
            for (destination in navGraph.destinationsByRoute.values) {
                if (destination.style is DefaultStyle) {
                    val baseRoute = destination.baseRoute
                    if (manualComposableCalls.callsByRoute.get(baseRoute) != null) {
                        throw ClassCastException()
                    }
                    val route = destination.route
                    val arguments = destination.arguments
                    val deepLinks = destination.deepLinks
                    // The content goes through DestinationContent and then ContentWrapper, each
                    // wrapped in a ComposableLambda. The result is attached to a
                    // ComposeDestination that uses the ComposeNavigator from the builder's
                    // provider.
                    val content = DestinationContent(engine, destination, navController, dependenciesContainerBuilder, 0)
                    val contentLambda = ComposableLambda(content, -1226620528, true)
                    val provider = builder.provider
                    val navigator = provider.getNavigator(ComposeNavigator::class) as ComposeNavigator
                    val wrapper = ContentWrapper(contentLambda, 1)
                    val wrapperLambda = ComposableLambda(wrapper, -1516831465, true)
                    val navDestination: Destination = ComposeDestination(navigator, wrapperLambda)
                    navDestination.setRoute(route)
                    // Arguments go into the holder's map keyed by name. LinkedHashMap.put replaces
                    // an existing value, so a repeated name keeps the last argument at the
                    // position where the name was first inserted.
                    for (argument in arguments) {
                        val navArgument = argument.argument
                        val holder = navDestination.argumentsHolder
                        (holder.argumentMap as LinkedHashMap<Any?, Any?>).put(argument.name, navArgument)
                    }
                    for (deepLink in deepLinks) {
                        navDestination.addDeepLink(deepLink)
                    }
                    // Destinations are appended in the iteration order of
                    // destinationsByRoute.values.
                    builder.destinations.add(navDestination)
                }
            }
            // Each nested graph gets a new GraphBuilder that shares the parent's provider and uses
            // the nested graph's start route and route. NavLambda fills it, and the built result
            // is appended after all plain destinations of this graph.
            for (nestedGraph in navGraph.nestedNavGraphs) {
                val graphContent = NavLambda(engine, nestedGraph, navController, dependenciesContainerBuilder, manualComposableCalls, 2)
                val startRoute = nestedGraph.startRoute.route
                val route = nestedGraph.route
                val provider = builder.provider
                val nestedBuilder = GraphBuilder(provider, startRoute, route)
                graphContent.invoke(nestedBuilder)
                val graphDestination = nestedBuilder.build()
                if (graphDestination is ComposeGraph) {
                    val composeGraph: ComposeGraph = graphDestination
                }
                builder.destinations.add(graphDestination)
            }
        }

        /** Approximate cube root: a bit-level estimate refined by two Newton steps. */
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The first guess comes from dividing the raw float bits by three and adding a
            // constant. Each following line is one Newton step, x - (x - v / x²) / 3 with v =
            // value. Each step roughly squares the relative error, so for value 8 the two steps
            // bring the guess close to 2.
            val estimate = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        /**
         * Follows baseContext links through nested ContextWrapper instances until one of them is
         * an Activity. The Activity check comes first inside the loop because an Activity is
         * itself a ContextWrapper. Reaching a context that is not a wrapper ends the search with
         * IllegalStateException.
         */
        @JvmStatic
        fun Context.findActivity(): Activity {
            var context: Context = this
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        /**
         * Stores the rounded-up cost of each of the six weights in [costs], marks the entries
         * sharing the lowest cost in [minCounts] and returns that lowest cost.
         */
        @JvmStatic
        fun computeLineCosts(weights: FloatArray, costs: IntArray, minCounts: ByteArray): Int {
            // Flags are cleared first so that stale entries in the caller's array cannot count
            // toward the tie.
            Arrays.fill(minCounts, 0.toByte())
            var min = Int.MAX_VALUE
            for (i in 0 until 6) {
                val cost = Math.ceil(weights[i].toDouble()).toInt()
                costs[i] = cost
                // A strictly lower cost clears every earlier flag, and an equal cost adds a flag,
                // so each entry ends at 0 or 1. Example: weights 1.0, 2.3, 1.0, 3.0, 0.9, 1.2 give
                // costs 1, 3, 1, 3, 1, 2 and flags 1, 0, 1, 0, 1, 0, and the method returns 1.
                if (min > cost) {
                    Arrays.fill(minCounts, 0.toByte())
                    min = cost
                }
                if (min == cost) {
                    minCounts[i]++
                }
            }
            return min
        }
    }
}
