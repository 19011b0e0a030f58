/*
 * Four fixed constants, declared in this order, with no fields or behavior of their own.
 */
package co.garrebex.weather_radar.ui.features.notification

enum class NotificationListType {
    First,
    Second,
    Third,
    Four,
}
