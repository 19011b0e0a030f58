/*
 * Holds what one notification entry needs for display: a name, an optional icon string and icon
 * background color, and its category.
 */
package co.garrebex.weather_radar.ui.features.notification.domain

import androidx.compose.ui.graphics.Color

data class NotificationItemDomain(
    val name: String,
    val icon: String? = null,
    val backgroundIcon : Color? = null,
    val type: NotificationType,
)
