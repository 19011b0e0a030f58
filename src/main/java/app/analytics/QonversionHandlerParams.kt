/*
 * Carries the Qonversion API key that QonversionHandler reads in initialize.
 */
package app.analytics

import shared.HandlerParams

internal data class QonversionHandlerParams(
    val apiKey: String,
) : HandlerParams()
