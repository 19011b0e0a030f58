package co.garrebex.weather_radar.ui.features.subscription

sealed class SubscriptionEvent {
    data class ShowCloseButton(val isShow: Boolean) : SubscriptionEvent()
}
