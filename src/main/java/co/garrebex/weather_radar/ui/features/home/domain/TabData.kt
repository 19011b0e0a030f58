package co.garrebex.weather_radar.ui.features.home.domain

import androidx.annotation.StringRes

/**
 * One tab of Home's tab bar; icon is an asset URI.
 */
data class TabData(
    val type: TabType,
    @StringRes val title: Int,
    val icon: String
)
