// Stand-in for the Adjust SDK (not served here): only the members the app calls.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    val partnerParameters = LinkedHashMap<String, String>()

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    fun addPartnerParameter(key: String, value: String) {
        partnerParameters[key] = value
    }
}

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    var adImpressionsCount: Int? = null
        private set
    var adRevenueNetwork: String? = null
        private set
    var adRevenuePlacement: String? = null
        private set
    var adRevenueUnit: String? = null
        private set
    val callbackParameters = LinkedHashMap<String, String>()

    fun setAdImpressionsCount(count: Int?) {
        adImpressionsCount = count
    }

    fun setAdRevenueNetwork(network: String?) {
        adRevenueNetwork = network
    }

    fun setAdRevenuePlacement(placement: String?) {
        adRevenuePlacement = placement
    }

    fun setAdRevenueUnit(unit: String?) {
        adRevenueUnit = unit
    }

    fun addCallbackParameter(key: String, value: String) {
        callbackParameters[key] = value
    }

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

class AdjustPlayStoreSubscription(
    val price: Long,
    val currency: String,
    val sku: String,
    val orderId: String,
    val signature: String,
    val purchaseToken: String,
) {
    var purchaseTime: Long = 0
        private set

    fun setPurchaseTime(time: Long) {
        purchaseTime = time
    }
}
