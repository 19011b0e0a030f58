/*
 * Holds the Adjust app token and the map from event names to Adjust event tokens.
 */
package app.analytics

import shared.HandlerParams

class AdjustCustomConfig(
    val adjustToken: String,
    val tokens: Map<String, String>
) : HandlerParams()
