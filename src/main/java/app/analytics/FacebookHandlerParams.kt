package app.analytics

import shared.HandlerParams

/**
 * loggingEnabled decides whether ad revenue is sent to Facebook.
 */
internal data class FacebookHandlerParams(
    val loggingEnabled: Boolean,
) : HandlerParams()
