package tracking

/**
 * An app event. The parameters are copied, so the caller's map is never changed.
 */
class TrackingEvent(
    name: String,
    properties: Map<String, Any?>?,
) : AnalyticsEvent(name, properties?.let { LinkedHashMap(it) })
