/*
 * Emits a navigation host by delegating to Uc.h_2.e, and renders one i_2 value through
 * renderContent. After its body, each function assigns a lambda to the d field of the non-null
 * result of r(). That lambda holds the same arguments, so the call can be repeated: NavRouteLambda
 * for navHost and ScreenContentLambda for renderContent.
 */
package app.navigation

import J3.A_2
import J3.i_2
import Uc.h_2
import j0.o_2
import j0.p_2
import j0.u_2
import v0.s

class NavHostBuilder {
    fun navHost(
        modifier: s,
        route: String,
        startRoute: sb.f_2,
        navigator: A_2,
        content: e.b_2,
        composer: p_2,
        flags: Int
    ) {
        val restartComposer = composer as u_2
        restartComposer.Y(-1936353168)
        val tgt = startRoute.route

        // Flag bits 0x0e and 0x70 move up six places into 0x380 and 0x1c00, bits 0xe000 pass
        // unchanged, and 8 is always set. For example, flags 0x12 yields 8 | 0x80 | 0x400 = 0x488.
        val mf = flags shl 6 and 0x1c00
        h_2.e(
            navigator,
            tgt,
            modifier,
            route,
            content,
            restartComposer,
            8 or ((flags shl 6) and 0x380) or mf or (flags and 0xe000)
        )

        val composerUpdate = restartComposer.r()
        if (composerUpdate != null) {
            composerUpdate.d = NavRouteLambda(this, modifier, route, startRoute, navigator, content, flags, 0)
        }
    }

    companion object {
        @JvmStatic
        fun renderContent(
            builder: NavHostBuilder,
            contentLambda: sb.a_2,
            stateLambda: A_2,
            content: i_2,
            state: Function3<*, *, *, *>,
            composer: p_2,
            flags: Int,
        ) {
            val startRestartGroup = composer as u_2
            startRestartGroup.Y(-2121156573)
            startRestartGroup.X(-3686930)
            // The destination scope is rebuilt only when the back stack entry changes
            val fresh = startRestartGroup.f(content)
            var spy = startRestartGroup.K()
            // A new rb.b_2 is built when f(content) reports true or when K() returns the marker
            // o_2.a.
            if (fresh || spy === o_2.a) {
                spy = rb.b_2(contentLambda, content, stateLambda, state)
                startRestartGroup.h0(spy)
            }
            startRestartGroup.p(false)
            val b = spy as rb.b_2
            startRestartGroup.X(1462532756)
            contentLambda.Content(b, startRestartGroup, 0)
            startRestartGroup.p(false)
            val composerUpdate = startRestartGroup.r()
            if (composerUpdate != null) {
                composerUpdate.d = ScreenContentLambda(
                    builder,
                    contentLambda,
                    stateLambda,
                    content,
                    state,
                    flags
                )
            }
        }
    }
}
