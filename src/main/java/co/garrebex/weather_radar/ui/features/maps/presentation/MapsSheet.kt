/*
 * Renders a bottom sheet where the user picks one of the WeatherMapType entries and toggles the
 * storm and lightning overlays, with a close icon over the top-end corner. Premium status comes
 * from AppPremiumViewModel, and the current map type and enabled overlays come from WebViewModel's
 * viewState. User choices go back to WebViewModel as posted WebAction objects. Each tap first
 * looks up an interstitial entry in RemoteConfigService.adsControl keyed by an AdsControlType;
 * when that entry's isShowSub is true and the user is not premium, the navigator opens the
 * subscription screen. OverlayItem draws one overlay row whose switch look depends only on the
 * isSelected value passed in.
 */
package co.garrebex.weather_radar.ui.features.maps.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType
import co.garrebex.weather_radar.ui.features.webview.presentation.WebAction
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.clickableSingle
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Bottom sheet listing the weather map types and the storm / lightning overlays.
 */
@Composable
fun MapsSheet(
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
    webViewModel: WebViewModel = hiltViewModel(),
    onClose: () -> Unit,
    navigator: DestinationsNavigator,
) {
    // Reading value here ties this composition to the premium flow, so the sheet recomposes on
    // each emission. The click lambdas capture the isPremium of the composition they were created
    // in.
    val isPremium = premiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    // Captured so it can be passed into each WebAction.OverlayAction posted below.
    val context = LocalContext.current
    // Because state is a delegated property, reading state inside a click lambda goes through the
    // State object. The comparison with weatherMapType therefore uses the value current at click
    // time.
    val state by webViewModel.viewState.collectAsStateWithLifecycle()
    val haptic = LocalHapticFeedback.current

    // The outer Box lets the close icon be layered over the Column and aligned to the top end. The
    // top-only corner rounding gives the sheet its shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(AppColor.black)
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Drag handle
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColor.color959)
            )
            VSpacing(16.dp)
            Text(
                text = stringResource(R.string.weather_map),
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
            )
            VSpacing(16.dp)
            // wrapContentHeight sizes the list to its rows instead of filling the sheet.
            // Arrangement.Bottom only has an effect when the list is given more height than its
            // content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Non-premium users get a second 12dp spacer, so the first map row starts 24dp
                // below the title instead of 12dp.
                item { VSpacing(12.dp) }
                if (!isPremium) {
                    item { VSpacing(12.dp) }
                }
                // Rows are built by index over entries, so they follow the enum's declaration
                // order: an enum with three values yields rows 0, 1 and 2.
                items(WeatherMapType.entries.size) { index ->
                    val type = WeatherMapType.entries[index]
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColor.color732)
                            .clickableSingle {
                                // Analytics fires on every tap, including a tap on the map that is
                                // already shown. It reports the enum name in lowercase.
                                AnalyticHelper.sellectMap(type.name.lowercase())
                                // Re-selecting the map that is already shown only closes the
                                // sheet. A different type posts the change and hands onClose to the
                                // action instead of calling it here.
                                if (type != state.weatherMapType) {
                                    // The map change is posted before the paywall check, so a
                                    // non-premium user who is sent to the subscription screen
                                    // still has the new type requested.
                                    webViewModel.postAction(WebAction.ChangeMapType(type, onClose))
                                    // interstitialAds may hold null entries, hence it?.type. Only
                                    // the first entry with a matching type is used, and a missing
                                    // entry or a null isShowSub counts as false.
                                    val interstitial = RemoteConfigService.adsControl.interstitialAds
                                        .firstOrNull { it?.type == AdsControlType.ChangeMap.key() }
                                    if ((interstitial?.isShowSub ?: false) && !isPremium) {
                                        navigator.navigate(
                                            SubscriptionScreenDestination(SubscriptionArg("LIST_MAP", "USER_ACTION"))
                                        )
                                    }
                                } else {
                                    onClose()
                                }
                            }
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is drawn after the 56dp background image, so it sits centred on
                        // top of it at 26dp.
                        Box(contentAlignment = Alignment.Center) {
                            AsyncImage(
                                model = type.imageBackground,
                                contentDescription = null,
                                modifier = Modifier.size(56.dp)
                            )
                            AsyncImage(
                                model = type.icon,
                                contentDescription = null,
                                modifier = Modifier.size(26.dp)
                            )
                        }
                        HSpacing(12.dp)
                        // weight(1f) gives the title and subtitle all width left after the image
                        // and the 12dp spacer.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = type.title,
                                style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                            )
                            VSpacing(4.dp)
                            Text(
                                text = type.subtitle,
                                style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.Normal)
                            )
                        }
                    }
                }
                item { VSpacing(12.dp) }
                item {
                    // Each switch shows whether its type is present in listOverlayEnable. Toggling
                    // relies on the view model updating that list and on the recomposition that
                    // follows.
                    val isStormEnabled = state.listOverlayEnable.contains(PanelMapActionType.Storm)
                    val isLightningEnabled = state.listOverlayEnable.contains(PanelMapActionType.Lightning)
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColor.color732)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                    ) {
                        // Unlike the map rows, the paywall here replaces the action: when the
                        // subscription screen opens, no OverlayAction is posted and the storm
                        // overlay is left as it was.
                        OverlayItem(
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                AnalyticHelper.overMapAlert("hurricane", "HOME")
                                val interstitial = RemoteConfigService.adsControl.interstitialAds
                                    .firstOrNull { it?.type == AdsControlType.Storm.key() }
                                val showSub = interstitial?.isShowSub ?: false
                                if (!isPremium && showSub) {
                                    navigator.navigate(
                                        SubscriptionScreenDestination(SubscriptionArg("LIST_MAP", "HURRICANE"))
                                    )
                                } else {
                                    // The same action is posted whether the overlay is on or off,
                                    // so any toggling happens in the view model, not here.
                                    webViewModel.postAction(WebAction.OverlayAction(PanelMapActionType.Storm, context))
                                }
                            },
                            icon = "file:///android_asset/icons/ic_setting_storm.png",
                            iconBackground = AppColor.color4EB,
                            titleRes = R.string.select_hurricane_title,
                            isSelected = isStormEnabled
                        )
                        // The divider is white at 10% alpha and separates the two overlay rows
                        // inside the shared rounded container.
                        HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
                        // Same flow as the storm row, but with the Lightning ads key, its own
                        // analytics label and the "LIGHTENING" source passed to the subscription
                        // screen.
                        OverlayItem(
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                AnalyticHelper.overMapAlert("lightening", "HOME")
                                val interstitial = RemoteConfigService.adsControl.interstitialAds
                                    .firstOrNull { it?.type == AdsControlType.Lightning.key() }
                                val showSub = interstitial?.isShowSub ?: false
                                if (!isPremium && showSub) {
                                    navigator.navigate(
                                        SubscriptionScreenDestination(SubscriptionArg("LIST_MAP", "LIGHTENING"))
                                    )
                                } else {
                                    webViewModel.postAction(
                                        WebAction.OverlayAction(PanelMapActionType.Lightning, context)
                                    )
                                }
                            },
                            icon = "file:///android_asset/icons/ic_setting_lightning.png",
                            iconBackground = AppColor.colorA45,
                            titleRes = R.string.setting_header_lighting,
                            isSelected = isLightningEnabled
                        )
                    }
                }
            }
        }
        // Declared after the Column so it draws on top of it at the Box's top-end corner. Tapping
        // it only calls onClose, without posting any action.
        FaIcon(
            faIcon = FaIcons.TimesCircle,
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp)
                .size(24.dp)
                .clickableSingle { onClose() }
                .align(Alignment.TopEnd),
            tint = AppColor.color959
        )
    }
}

/**
 * Overlay row with an icon, a title and an on/off switch.
 */
@Composable
private fun OverlayItem(
    onClick: () -> Unit,
    icon: String,
    iconBackground: Color,
    @StringRes titleRes: Int,
    isSelected: Boolean,
) {
    // The whole row is the click target, so tapping the icon, the title or the switch calls the
    // same onClick. The switch has no handler of its own.
    Row(
        modifier = Modifier
            .clickableSingle { onClick() }
            .padding(vertical = 8.dp)
    ) {
        // The asset icon is tinted white over its per-row colour, and the clip plus background
        // give it a rounded 8dp tile.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(iconBackground)
                .padding(4.dp),
            colorFilter = ColorFilter.tint(AppColor.white)
        )
        HSpacing(12.dp)
        // weight(1f) stretches the title across the free width, which pushes the switch to the
        // row's end.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
        )
        // Switch track; the thumb sits at the end when selected
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(44.dp)
                .clip(RoundedCornerShape(38.dp))
                .background(if (isSelected) AppColor.color4EB else AppColor.colorF3B)
                .padding(horizontal = 4.dp),
            contentAlignment = if (isSelected) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // The track is 44dp wide with 4dp padding on each side, leaving 36dp of inner width.
            // The 16dp thumb therefore moves 20dp between the start and end positions.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) AppColor.white else AppColor.black.copy(alpha = 0.15f))
            )
        }
    }
}
