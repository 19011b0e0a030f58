/*
 * A zero-argument function that does nothing, shared through the NOOP instance.
 */
package analytics

class NoOpLambda : () -> Unit {

    override fun invoke() { /* empty */ }

    companion object {
        val NOOP = NoOpLambda()
    }
}
