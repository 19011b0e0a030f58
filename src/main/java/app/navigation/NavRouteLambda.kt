/*
 * Replays one of three composable calls from stored arguments when invoked with a composer and an
 * Int. Kind 0 calls NavHostBuilder.navHost, which itself stores a new kind 0 instance. Kind 1
 * calls androidx.compose.animation.a_2.a, and every other kind calls b_2.c. The first constructor
 * takes its kind from tag, while the second always uses 2.
 */
package app.navigation

import J3.A_2
import j0.p_2
import v0.s
import y.G_2
import y.H_2
import z.x0_2

class NavRouteLambda : Function2<Any?, Any?, Unit> {
    val kind: Int
    val owner: Any?
    val modifier: s
    val route: Any?
    val startRoute: Any?
    val navigator: Any?
    val builder: Function<*>
    val flags: Int

    /**
     * route, startRoute and navigator stay untyped here, and invoke casts them per kind, so a
     * mismatch with the tag fails with ClassCastException.
     */
    constructor(owner: Any?, modifier: s, route: Any?, startRoute: Any?, navigator: Any?, builder: Function<*>, flags: Int, tag: Int) {
        this.kind = tag
        this.owner = owner
        this.route = route
        this.modifier = modifier
        this.startRoute = startRoute
        this.navigator = navigator
        this.builder = builder
        this.flags = flags
    }

    constructor(
        owner: x0_2,
        route: Function1<*, *>,
        modifier: s,
        startRoute: G_2,
        navigator: H_2,
        builder: r0.b_2,
        flags: Int
    ) {
        kind = 2
        this.owner = owner
        this.route = route
        this.modifier = modifier
        this.startRoute = startRoute
        this.navigator = navigator
        this.builder = builder
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // navHost receives the stored flags with the lowest bit set and, unlike kinds 1
                // and 2, without passing through j0.b_2.q.
                val composer = p1 as p_2
                (p2 as Number).toInt()
                (owner as NavHostBuilder).navHost(modifier, route as String, startRoute as sb.f_2, navigator as A_2, builder as e.b_2, composer, flags.or(1))
            }
            1 -> {
                val composer = p1 as p_2
                (p2 as Number).toInt()
                // Here route and navigator are both cast to Function1, and startRoute to v0.e_2.
                androidx.compose.animation.a_2.a(
                    owner as x0_2,
                    modifier,
                    route as Function1<*, *>,
                    startRoute as v0.e_2,
                    navigator as Function1<*, *>,
                    builder as r0.b_2,
                    composer,
                    j0.b_2.q(flags.or(1))
                )
            }
            else -> {
                val composer = p1 as p_2
                (p2 as Number).toInt()
                androidx.compose.animation.b_2.c(
                    owner as x0_2,
                    route as Function1<*, *>,
                    modifier,
                    startRoute as G_2,
                    navigator as H_2,
                    builder as r0.b_2,
                    composer,
                    j0.b_2.q(flags.or(1))
                )
            }
        }
    }
}
