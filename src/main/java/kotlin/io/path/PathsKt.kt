/*
 * Declares a class that only extends PathsKtBase from X4.
 */
package kotlin.io.path

import X4.PathsKtBase

/**
 * The private constructor stops creation outside this class.
 */
public class PathsKt private constructor() : PathsKtBase()
