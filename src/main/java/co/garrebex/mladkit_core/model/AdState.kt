package co.garrebex.mladkit_core.model

/**
 * Load and show state shared by the full screen ad loaders.
 */
open class AdState {
    var isLoading: Boolean = false

    @get:JvmName("getShowingState")
    @set:JvmName("setShowingState")
    var isShowing: Boolean = false

    fun isShowing(): Boolean = isShowing

    override fun toString(): String = "AdState(isLoading=$isLoading, isShowing=$isShowing)"
}
