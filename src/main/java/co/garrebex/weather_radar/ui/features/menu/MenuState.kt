package co.garrebex.weather_radar.ui.features.menu

import androidx.annotation.StringRes
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.menu.compose.MenuType
import co.garrebex.weather_radar.ui.res.AppIcon

data class MenuPremiumItem(val icon: String, @StringRes val title: Int)

data class MenuItem(val type: MenuType, val icon: String, @StringRes val title: Int)

/**
 * restoreDone is the result of the last restore the user asked for (null: none to show).
 */
data class MenuState(
    val restoreDone: Boolean? = null,
    val listDesPremium: List<MenuPremiumItem> = listOf(
        MenuPremiumItem(AppIcon.IC_SETTING_CAUTION, R.string.setting_header_alerts),
        MenuPremiumItem(AppIcon.IC_SETTING_UMBRELLA, R.string.setting_header_precipitation),
        MenuPremiumItem(AppIcon.IC_SETTING_STORM, R.string.setting_header_hurricane),
        MenuPremiumItem(AppIcon.IC_SETTING_LIGHTNING, R.string.setting_header_lighting),
    ),
    val listItemMenu: List<MenuItem> = listOf(
        MenuItem(MenuType.Rating, AppIcon.IC_SETTING_STAR, R.string.setting_rating_title),
        MenuItem(MenuType.Restore, AppIcon.IC_SETTING_RESTORE, R.string.setting_restore_title),
        MenuItem(MenuType.ContactUs, AppIcon.IC_SETTING_CONTACT, R.string.setting_contactus_title),
        MenuItem(MenuType.ShareApp, AppIcon.IC_SETTING_SHARE, R.string.setting_share_title),
        MenuItem(MenuType.TermOfService, AppIcon.IC_SETTING_TOS, R.string.setting_term_title),
        MenuItem(MenuType.PrivacyPolicy, AppIcon.IC_SETTING_PRIVACY, R.string.setting_policy_title),
    ),
) : BaseState()
