package tracking

/**
 * Revenue of one paid ad impression.
 */
class AdRevenueEvent(
    val adPlatform: String,
    val adUnitName: String,
    val revenue: Double,
    val currency: String,
    val adSource: String? = null,
    val adFormat: String? = null,
    val adPlacement: String? = null,
)
