package co.garrebex.mladkit_core.model

/**
 * What became of a full screen ad the app asked to show.
 */
enum class AdDisplayStatus {
    Opened,
    Closed,
    Failed
}
