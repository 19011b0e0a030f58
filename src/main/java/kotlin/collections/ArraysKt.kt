/*
 * Declares a class that only extends ArraysKtBase.
 */
package kotlin.collections

/**
 * The private constructor stops creation outside this class.
 */
public class ArraysKt private constructor() : ArraysKtBase()
