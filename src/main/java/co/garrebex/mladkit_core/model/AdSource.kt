package co.garrebex.mladkit_core.model

enum class AdSource {
    Admob,
    Applovin
}
