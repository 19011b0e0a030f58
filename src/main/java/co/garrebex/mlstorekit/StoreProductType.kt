package co.garrebex.mlstorekit

/**
 * [type] is the billing library's product type string.
 */
enum class StoreProductType(val type: String) {
    SUBSCRIPTION("subs"),
    ONETIME("inapp")
}
