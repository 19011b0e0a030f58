/*
 * Casts its argument to ob.a_2 and otherwise does nothing; INSTANCE is shared.
 */
package app.navigation

class NoOpNavLambda : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as ob.a_2
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpNavLambda()
    }
}
