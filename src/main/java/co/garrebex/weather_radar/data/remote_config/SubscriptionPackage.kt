/*
 * Combines a store product with its remote-config entry to produce the trial length, prices and
 * text that describe one purchase option. Trial days and prices come from the product's offer
 * pricing phases, and some values fall back to remote values when the store has none. Text
 * templates from the remote entry get their placeholders filled from these computed values. Every
 * property is recomputed on each read.
 */
package co.garrebex.weather_radar.data.remote_config

import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.StoreProduct
import co.garrebex.weather_radar.util.AppUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit

data class SubscriptionPackage(
    val storePackage: StoreProduct,
    val remotePackage: RemoteConfigSubscription,
) {
    /**
     * Uses the first free pricing phase of the first offer, parsed as a duration in whole days (a
     * period of "P7D" gives 7); a missing phase or a zero result falls back to the remote
     * dayTrial.
     */
    val trialDays: Int
        get() = storePackage.subscriptionOfferDetails?.firstOrNull()?.pricingPhases
            ?.firstOrNull { it.priceAmountMicros == 0L }
            ?.billingPeriod?.let {
                Duration.parse(it).toLong(DurationUnit.DAYS).toInt()
            }?.takeIf { it != 0 } ?: remotePackage.dayTrial

    /**
     * Same lookup as trialDays but with no remote fallback: no free phase gives 0.
     */
    val actualTrialDays: Int
        get() = storePackage.subscriptionOfferDetails?.firstOrNull()?.pricingPhases
            ?.firstOrNull { it.priceAmountMicros == 0L }
            ?.billingPeriod?.let {
                Duration.parse(it).toLong(DurationUnit.DAYS).toInt()
            } ?: 0

    /**
     * Keeps the text before the first " (", so "Monthly (Radar)" gives "Monthly".
     */
    val displayTitle: String
        get() = storePackage.title.split(" (").first()

    val displayName: String
        get() {
            // A blank resolved template yields an empty name rather than one with placeholders
            // left unfilled.
            val valueKey = AppUtil.getValueKey(remotePackage.name.orEmpty())
            if (valueKey.isBlank()) {
                return ""
            }
            return valueKey
                .replace("{daytrial}", trialDays.toString(), ignoreCase = true)
                .replace("{dayTrial}", trialDays.toString(), ignoreCase = true)
                .replace("{price}", displayPrice)
        }

    val displayDesc: String?
        get() = remotePackage.subName ?: storePackage.description

    val originalPriceMicros: Long
        get() {
            if (storePackage.productType == StoreProductType.SUBSCRIPTION) {
                if (storePackage.subscriptionOfferDetails.isEmpty()) {
                    return 0L
                }
                // Takes the last paid phase of the last offer, which skips any free trial phase
                // before it.
                return storePackage.subscriptionOfferDetails?.last()?.pricingPhases?.lastOrNull {
                    it.priceAmountMicros > 0
                }?.priceAmountMicros ?: 0L
            } else {
                return storePackage.oneTimeOfferDetails?.priceAmountMicros ?: 0L
            }
        }

    val displaySubName: String
        get() {
            val valueKey = AppUtil.getValueKey(remotePackage.subName.orEmpty())
            if (valueKey.isBlank()) {
                return ""
            }
            return valueKey
                .replace("{daytrial}", trialDays.toString(), ignoreCase = true)
                .replace("{dayTrial}", trialDays.toString(), ignoreCase = true)
                .replace("{price}", displayPrice)
                .replace("{priceWeek}", getDividedSub())
        }

    val displayTrialName: String
        get() {
            return remotePackage.trialText
                ?.replace("{daytrial}", trialDays.toString(), ignoreCase = true)
                ?.replace("{price}", displayPrice)
                ?: ""
        }

    val displayPrice: String
        get() {
            return if (storePackage.productType == StoreProductType.SUBSCRIPTION) {
                storePackage
                    .subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.pricingPhases
                    ?.firstOrNull { it.priceAmountMicros > 0 }
                    ?.formattedPrice ?: ""
            } else {
                storePackage.oneTimeOfferDetails?.formattedPrice ?: ""
            }
        }

    val hasTrial: Boolean
        get() = remotePackage.dayTrial > 0

    val hasDiscount: Boolean
        get() = remotePackage.discount > 0

    val isLifeTime: Boolean
        get() = storePackage.productType == StoreProductType.ONETIME

    private fun getDividedSub(): String {
        // For example, 51,000,000 micros gives 51.0, divided by 51 is 1.0, and that is formatted
        // as "1" plus the currency code.
        val priceSub =
            ((storePackage.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.lastOrNull()?.priceAmountMicros
                ?: 0).toDouble() * 10.0.pow(-6)) / 51
        val currency =
            storePackage.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.lastOrNull()?.priceCurrencyCode
        return try {
            "${DecimalFormat("#,###.##").format(priceSub.roundOffDecimal())} $currency"
        } catch (e: Exception) {
            // Falls back to the rounded number without grouping separators.
            return "${priceSub.roundOffDecimal()} $currency"
        }
    }

    private fun Double.roundOffDecimal(): Double {
        // Rounds up to two decimals, so 1.231 becomes 1.24; if the formatted text can't be parsed
        // back, for example under a locale with a comma decimal separator, the unrounded value is
        // returned.
        return try {
            (DecimalFormat("#.##")
                .apply { roundingMode = RoundingMode.CEILING }
                .format(this)).toDouble()
        } catch (e: Exception) {
            this
        }
    }

}
