/*
 * Converts Play Billing product data into the library's own model classes. toStoreProduct is the
 * entry point: it resolves the product type and delegates to the offer and pricing-phase
 * converters, which copy fields one for one. It keeps no shared state.
 */
package co.garrebex.mlstorekit.model

import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.ProductDetails

internal fun ProductDetails.SubscriptionOfferDetails.toStoreSubscriptionOfferDetails(): StoreSubscriptionOfferDetails {
    // Pricing phases keep the order given by the billing library.
    val pricingPhases = this.pricingPhases.pricingPhaseList.map { pricingPhase ->
        pricingPhase.toStorePricingPhase()
    }
    return StoreSubscriptionOfferDetails(
        basePlanId = this.basePlanId,
        offerId = this.offerId,
        offerToken = this.offerToken,
        pricingPhases = pricingPhases,
        offerTags = this.offerTags
    )
}

internal fun ProductDetails.PricingPhase.toStorePricingPhase(): StorePricingPhase {
    return StorePricingPhase(
        formattedPrice = this.formattedPrice,
        priceAmountMicros = this.priceAmountMicros,
        priceCurrencyCode = this.priceCurrencyCode,
        billingPeriod = this.billingPeriod,
        billingCycleCount = this.billingCycleCount,
        recurrenceMode = this.recurrenceMode
    )
}

internal fun ProductDetails.OneTimePurchaseOfferDetails.toStoreOneTimeOfferDetails(): StoreOneTimeOfferDetails {
    return StoreOneTimeOfferDetails(
        priceAmountMicros = this.priceAmountMicros,
        formattedPrice = this.formattedPrice,
        priceCurrencyCode = this.priceCurrencyCode
    )
}

internal fun ProductDetails.toStoreProduct(): StoreProduct {
    // The billing type string is matched against each StoreProductType's type, and first throws if
    // none matches, so an unknown product type fails the whole conversion.
    val productType = StoreProductType.values().first { it.type == productType }
    // A product with no subscription offers gets an empty list rather than null.
    val subscriptionOfferDetails =
        subscriptionOfferDetails?.map { it.toStoreSubscriptionOfferDetails() } ?: emptyList()

    // This stays null when the product has no one-time offer, for example for subscriptions.
    val oneTimeOfferDetails = oneTimePurchaseOfferDetails?.toStoreOneTimeOfferDetails()
    return StoreProduct(
        name = this.name,
        productType = productType,
        productId = this.productId,
        title = this.title,
        description = this.description,
        subscriptionOfferDetails = subscriptionOfferDetails,
        oneTimeOfferDetails = oneTimeOfferDetails,
    )
}
