/*
 * Stores the arguments of one of two composable calls so they can be replayed later as a function
 * of a composer and an Int. The constructor used sets kind. The NavGraph constructor stores 0 and
 * replays T6.g_2.e, and the x0_2 constructor stores 1 and replays
 * androidx.compose.animation.b_2.a. graph, state, navigator and builder are kept as Any? and cast
 * back in invoke to the types that constructor took.
 */
package app.navigation

import J3.A_2
import co.garrebex.weather_radar.ui.features.NavGraph
import j0.p_2
import v0.s
import y.G_2
import y.H_2
import z.x0_2

class NavGraphLambda : Function2<Any?, Any?, Unit> {
    val kind: Int

    val graph: Any?
    val modifier: s
    val state: Any?
    val navigator: Any?
    val builder: Any?
    val content: Function3<*, *, *, *>
    val onNavigate: Function1<*, *>
    val flags: Int

    constructor(
        graph: NavGraph,
        modifier: s,
        state: sb.f_2,
        navigator: NavHostBuilder,
        builder: A_2,
        content: Function3<*, *, *, *>,
        onNavigate: Function1<*, *>,
        flags: Int
    ) {
        kind = 0
        this.graph = graph
        this.modifier = modifier
        this.state = state
        this.navigator = navigator
        this.builder = builder
        this.content = content
        this.onNavigate = onNavigate
        this.flags = flags
    }

    /**
     * Takes onNavigate second, unlike the kind 0 constructor; invoke passes it back in this same
     * order.
     */
    constructor(
        graph: x0_2,
        onNavigate: Function1<*, *>,
        modifier: s,
        state: G_2,
        navigator: H_2,
        builder: Function2<*, *, *>,
        content: r0.b_2,
        flags: Int
    ) {
        kind = 1
        this.graph = graph
        this.onNavigate = onNavigate
        this.modifier = modifier
        this.state = state
        this.navigator = navigator
        this.builder = builder
        this.content = content
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 0) {
            val composer = p1 as p_2
            (p2 as Number).toInt()
            // The Int argument is only type-checked, and the stored flags are passed with the
            // lowest bit set, so 4 becomes 5.
            T6.g_2.e(
                graph as NavGraph,
                modifier,
                state as sb.f_2,
                navigator as NavHostBuilder,
                builder as A_2,
                content,
                onNavigate,
                composer,
                flags.or(1)
            )
        } else {
            val composer = p1 as p_2
            (p2 as Number).toInt()
            // Here the flags with the lowest bit set first go through j0.b_2.q before the call.
            androidx.compose.animation.b_2.a(
                graph as x0_2,
                onNavigate,
                modifier,
                state as G_2,
                navigator as H_2,
                builder as Function2<*, *, *>,
                content as r0.b_2,
                composer,
                j0.b_2.q(flags.or(1))
            )
        }
    }
}
