/*
 * Adapts two composable bodies to one three-argument function, chosen by kind. Kind 0 forwards an
 * i_2 value and a composer to NavHostBuilder.renderContent. Other kinds treat the first argument
 * as a scope. When N() accepts the change bits, they obtain an effect from k and a g_2 content
 * scope, pass the effect to N_2.b and invoke content with the target state; otherwise they call
 * Q().
 */
package app.navigation

import A0.k
import J3.A_2
import J3.i_2
import j0.N_2
import j0.p_2
import j0.u_2
import t0.o_2
import y.g_2
import y.l
import y.r_2
import y.s

class AnimatedNavLambda(
    val owner: Any?,
    val state: Any?,
    val navigator: Any?,
    val content: Function3<*, *, *, *>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (kind) {
            0 -> {
                val it = p1 as i_2
                val composer = p2 as p_2
                (p3 as Number).toInt()
                // The third argument is only checked to be a Number; renderContent always receives
                // the fixed flags 576.
                NavHostBuilder.renderContent(owner as NavHostBuilder, state as sb.a_2, navigator as A_2, it, content, composer, 576)
            }
            else -> {
                val scope = p1 as r_2
                val composer = p2 as p_2
                var intValue = (p3 as Number).toInt()
                val restartComposer = composer as u_2
                // Fill in the scope's change bits when the caller left them open
                if ((intValue and 6) == 0) {
                    // Bit 8 picks which check runs: clear uses f(scope), set uses h(scope).
                    val changed = if ((intValue and 8) == 0) restartComposer.f(scope) else restartComposer.h(scope)
                    intValue = intValue or (if (changed) 4 else 2)
                }
                // 0x13 keeps bits 1, 2 and 16, and the second argument is false only for the
                // pattern 18: intValue 18 gives 18 & 0x13 = 18, while 4 gives 0.
                if (restartComposer.N(intValue and 1, (intValue and 0x13) != 18)) {
                    val visibleStates = owner as o_2
                    val targetState = state
                    // Kotlin's Boolean or does not short-circuit, so every check runs even after
                    // an earlier one reports true.
                    val partialInvalid = restartComposer.f(visibleStates) or restartComposer.h(targetState)
                    val transitionScope = navigator as l
                    val invalid = partialInvalid or restartComposer.h(transitionScope)
                    var effect = restartComposer.K()
                    val empty = j0.o_2.a
                    if (invalid || effect === empty) {
                        effect = k(visibleStates, targetState, transitionScope, 6)
                        restartComposer.h0(effect)
                    }
                    N_2.b(scope, effect as Function1<*, *>, restartComposer)
                    transitionScope.d.m(targetState, (scope as s).a)
                    var contentScope = restartComposer.K()
                    // Unlike the effect, the g_2 scope is created only when K() returns the empty
                    // marker, never because an input changed.
                    if (contentScope === empty) {
                        contentScope = g_2()
                        restartComposer.h0(contentScope)
                    }
                    (content as r0.b_2).invoke(contentScope as g_2, targetState, restartComposer, 0)
                } else {
                    restartComposer.Q()
                }
            }
        }
    }
}
