package co.garrebex.mladkit_core.model

data class AdRewardedItem(
    val type: String,
    val amount: Int
)
