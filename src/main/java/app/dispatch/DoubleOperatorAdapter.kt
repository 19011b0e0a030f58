/*
 * Adapts a Kotlin lambda to Java's DoubleUnaryOperator: each call casts the lambda to
 * DoubleFunction, invokes it with the argument and converts the returned Number to a double,
 * whatever kind holds.
 */
package app.dispatch

import app.functions.DoubleFunction

import java.util.function.DoubleUnaryOperator

class DoubleOperatorAdapter(val function: kotlin.jvm.internal.Lambda<*>, val kind: Int) : DoubleUnaryOperator {

    override fun applyAsDouble(value: Double): Double {
        return when (kind) {
            0 -> ((function as DoubleFunction).invoke(value) as Number).toDouble()
            else -> ((function as DoubleFunction).invoke(value) as Number).toDouble()
        }
    }
}
