/*
 * Holds one renderContent call's arguments. Invoking it with a composer repeats that call with the
 * lowest flag bit set; the Int argument is only type-checked.
 */
package app.navigation

import J3.A_2
import J3.i_2
import j0.p_2

class ScreenContentLambda(
    val host: NavHostBuilder,
    val state: sb.a_2,
    val navigator: A_2,
    val entry: i_2,
    val content: Function3<*, *, *, *>,
    val flags: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as p_2
        (p2 as Number).toInt()
        NavHostBuilder.renderContent(host, state, navigator, entry, content, composer, flags.or(1))
    }
}
