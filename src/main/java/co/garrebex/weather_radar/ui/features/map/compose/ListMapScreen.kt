/*
 * Renders a bottom sheet where the user picks a base weather map and toggles overlay layers. It
 * reads the map list, the selected map and the enabled overlays from MapViewModel's view state,
 * and premium status from AppPremiumViewModel. A tap either posts a MapAction back to the view
 * model or, for a user who is not premium and whose remote config entry for that ad type has
 * isShowSub set, opens the subscription screen. Picking a different base map raises a shared
 * isShowLoading flag, and a LaunchedEffect keyed on it clears the flag and hides the sheet 1500 ms
 * later.
 */
package co.garrebex.weather_radar.ui.features.map.compose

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
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.weather_radar.base.BaseBottomSheet
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.global.BannerAds
import co.garrebex.weather_radar.data.global.NativeAds
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.navigation.navigateWithArg
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.LoadingIndicator
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.map.MapAction
import co.garrebex.weather_radar.ui.features.map.MapViewModel
import co.garrebex.weather_radar.ui.features.map.domain.MapWeatherOptionType
import co.garrebex.weather_radar.ui.features.map.domain.MapsType
import co.garrebex.weather_radar.ui.features.map.domain.detail
import co.garrebex.weather_radar.ui.features.map.domain.nameEvent
import co.garrebex.weather_radar.ui.features.map.domain.typeAds
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.clickableSingle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import coil.compose.AsyncImage

/**
 * Both view models default to Hilt instances, so callers usually pass only the sheet state and the
 * NavController. The sheet state is also hidden from inside this screen, so it has to be the same
 * instance the host uses to show the sheet.
 */
@Composable
fun ListMapScreen(
    modalBottomSheetState: ModalBottomSheetState,
    mapViewModel: MapViewModel = hiltViewModel(),
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel(),
    navController: NavController
) {
    val localizeManager: LocalizationManager = LocalLocalizationManager.current
    // This keeps the State holder rather than its value. The click lambdas below read state.value
    // when they run, so they see the selected map and options as of the tap, not as of the last
    // composition.
    val state = mapViewModel.viewState.collectAsStateWithLifecycle()
    // This is a plain Boolean read during composition. The lambdas created in a given composition
    // use the premium flag from that composition.
    val isPremium = appPremiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    // Coroutines started in this scope are cancelled when ListMapScreen leaves composition. hide()
    // is a suspend function, so every call to it below runs inside scope.launch.
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    // This local UI flag lives only in this composition. It survives recomposition but not leaving
    // composition, and the view model never sees it.
    val isShowLoading = remember { mutableStateOf(false) }
    // Once loading is shown, hide it and close the sheet after a short delay
    LaunchedEffect(key1 = isShowLoading.value) {
        // The effect restarts whenever the flag changes, and it does nothing when the flag turns
        // false. The delay runs in the composition scope rather than the effect's own scope, so
        // flipping the key again does not cancel a pending hide.
        if (isShowLoading.value) {
            scope.launch {
                delay(1500)
                isShowLoading.value = false
                // Once the sheet finishes hiding, isVisible turns false and the whole sheet body,
                // including the loading indicator, leaves composition.
                modalBottomSheetState.hide()
            }
        }
    }
    // Content is composed only while the sheet reports visible. The list, its ads and the loading
    // overlay are rebuilt each time the sheet is shown again.
    BaseBottomSheet(modalBottomSheetState, AppColor.transparent, sheetContent = {
        if (modalBottomSheetState.isVisible) {
            // Both the LazyColumn and the icon at the end of this Box are its children. Because
            // the icon is drawn later, it sits over the list's top-right corner. The clip comes
            // before the background so the black fill follows the rounded top corners.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    )
                    .background(AppColor.black)
                    .padding(top = 8.dp, bottom = 16.dp)
            ) {
                // Items appear in this order: native ad, title, the "all_map" header, an optional
                // banner, one row per map, the overlay header, and the overlay card.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This native ad item is added whatever isPremium is. Only the banner further
                    // down is skipped for premium users.
                    item { NativeAds(adsControlType = AdsControlType.ChangeMap) }
                    item {
                        Text(
                            text = localizeManager.getLocalized("weather_map"),
                            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                            textAlign = TextAlign.Center,
                        )
                        VSpacing(16.dp)
                    }
                    item {
                        Text(
                            text = localizeManager.getLocalized("all_map"),
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                    // The banner is added only for users who are not premium, so the item count of
                    // the list depends on premium status.
                    if (!isPremium) {
                        item { BannerAds(type = AdsControlType.ChangeMap) }
                    }
                    // There is one row per entry of listMaps, addressed by position.
                    items(state.value.listMaps.size) {
                        val map = state.value.listMaps[it]
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(AppColor.color732)
                                .clickableSingle {
                                    // Tapping the map type that is already selected only hides the
                                    // sheet. A different type goes through either the Fire branch
                                    // or the general branch below.
                                    scope.launch {
                                        if (map.type != state.value.mapSellected.type) {
                                            // The Fire map never posts ChangeMap. It either opens
                                            // the subscription screen or posts TurnOnFire. The
                                            // loading flag is raised first, so the sheet closes
                                            // 1500 ms later on either path.
                                            if (map.type == MapsType.Fire) {
                                                isShowLoading.value = true
                                                // This takes the first interstitialAds entry whose
                                                // type equals the Fire key. A missing entry or a
                                                // null isShowSub gives false. For example, config
                                                // holding only a ChangeMap entry with isShowSub=true
                                                // finds no Fire match, so even a free user gets
                                                // TurnOnFire.
                                                val isShowSub =
                                                    RemoteConfigService.adsControl.interstitialAds.firstOrNull {
                                                        it?.type == AdsControlType.Fire.key()
                                                    }?.isShowSub
                                                        ?: false
                                                // This path navigates with cusNavigate and no
                                                // SubscriptionArg, unlike the general branch, which
                                                // passes a source.
                                                if (!isPremium && isShowSub) {
                                                    navController.cusNavigate(ScreenName.SubscriptionScreen)
                                                } else {
                                                    mapViewModel.postAction(MapAction.TurnOnFire)
                                                }
                                            } else {
                                                // In the general branch, the flag, the analytics
                                                // event and the ChangeMap action all happen before
                                                // the subscription check. The view model therefore
                                                // receives the map change even when the subscription
                                                // screen is opened afterwards. map.isPremium is
                                                // passed along for the view model to handle.
                                                isShowLoading.value = true
                                                AnalyticHelper.sellectMap(map.type.nameEvent())
                                                mapViewModel.postAction(
                                                    MapAction.ChangeMap(
                                                        map.type,
                                                        map.isPremium,
                                                        context
                                                    )
                                                )
                                                // This is the same first-match lookup as in the Fire
                                                // branch, but keyed on the ChangeMap ad type. No
                                                // match or a null isShowSub means no navigation.
                                                val isShowSub =
                                                    RemoteConfigService.adsControl.interstitialAds.firstOrNull {
                                                        it?.type == AdsControlType.ChangeMap.key()
                                                    }?.isShowSub
                                                        ?: false
                                                // The subscription screen is opened with "LIST_MAP"
                                                // and "USER_ACTION" as its argument values, while
                                                // the sheet still closes through the pending loading
                                                // delay.
                                                if (isShowSub && !isPremium) {
                                                    navController.navigateWithArg(
                                                        ScreenName.SubscriptionScreen,
                                                        SubscriptionArg("LIST_MAP", "USER_ACTION")
                                                    )
                                                }
                                            }
                                        } else
                                            modalBottomSheetState.hide()
                                    }
                                }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This Box stacks two centered images: a 56 dp background image with a
                            // 26 dp icon drawn over it. Neither image has a content description.
                            Box(
                                contentAlignment = Alignment.Center,
                            ) {
                                AsyncImage(
                                    map.backgroundIcon,
                                    modifier = Modifier.size(56.dp),
                                    contentDescription = null
                                )
                                AsyncImage(
                                    map.icon,
                                    modifier = Modifier.size(26.dp),
                                    contentDescription = null
                                )
                            }
                            HSpacing(12.dp)
                            // With weight(1f), the text column takes whatever width is left after
                            // the icon box and the 12 dp spacing.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Title and description are nullable. Both are turned into a
                                // non-null key before the localization lookup, so a missing value
                                // does not throw here.
                                Text(
                                    text = localizeManager.getLocalized(map.title ?: ""),
                                    style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                                )
                                VSpacing(4.dp)
                                Text(
                                    text = localizeManager.getLocalized(map.description.orEmpty()),
                                    style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
                                )
                            }
                        }
                    }
                    item {
                        VSpacing(16.dp)
                        Text(
                            text = localizeManager.getLocalized("over_map"),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                            textAlign = TextAlign.Start
                        )
                        VSpacing(8.dp)
                    }
                    item {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(AppColor.color732)
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // There is one toggle row per MapWeatherOptionType entry, in
                            // declaration order. A row counts as on when listOptionOn contains the
                            // enum constant's name, so renaming a constant would stop it matching
                            // names already stored in listOptionOn.
                            MapWeatherOptionType.entries.forEachIndexed { index, overlayItem ->
                                val isTurnOn =
                                    state.value.listOptionOn.contains(overlayItem.name)
                                Row(
                                    modifier = Modifier
                                        .clickableSingle {
                                            // Haptic feedback and the analytics event with source
                                            // "HOME" fire on every tap, before the subscription
                                            // gate, so they are recorded even when the user is
                                            // sent to the subscription screen.
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            AnalyticHelper.overMapAlert(overlayItem.nameEvent(), "HOME")
                                            // Each overlay is gated by its own ad type through
                                            // typeAds(). With no matching config entry or a null
                                            // isShowSub, the result is false and the toggle goes
                                            // straight to the view model.
                                            val isShowSub =
                                                RemoteConfigService.adsControl.interstitialAds.firstOrNull {
                                                    it?.type == overlayItem.typeAds().key()
                                                }?.isShowSub
                                                    ?: false
                                            // This screen never changes listOptionOn itself. The
                                            // switch below changes only when the view model
                                            // handles WeatherOptionClick and emits new state.
                                            if (!isPremium && isShowSub) {
                                                navController.cusNavigate(ScreenName.SubscriptionScreen)
                                            } else
                                                mapViewModel.postAction(
                                                    MapAction.WeatherOptionClick(
                                                        overlayItem
                                                    )
                                                )
                                        }
                                        .padding(vertical = 8.dp)
                                ) {
                                    AsyncImage(
                                        overlayItem.detail().icon,
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(overlayItem.detail().backgroundColor)
                                            .padding(4.dp),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(AppColor.white)
                                    )
                                    HSpacing(12.dp)
                                    Text(
                                        text = localizeManager.getLocalized(overlayItem.detail().title),
                                        modifier = Modifier.weight(1f),
                                        style = AppTextStyle.typography.bodySmall.copy(
                                            fontWeight = FontWeight.Bold
                                        ),
                                    )
                                    // The switch is drawn by hand as a 44×24 rounded track with a
                                    // 16 dp knob. When on, the knob sits at the end, the track
                                    // uses color4EB and the knob is white. When off, the knob sits
                                    // at the start, the track uses colorF3B and the knob is 15%
                                    // black.
                                    Box(
                                        modifier = Modifier
                                            .height(24.dp)
                                            .width(44.dp)
                                            .clip(RoundedCornerShape(38.dp))
                                            .background(if (isTurnOn) AppColor.color4EB else AppColor.colorF3B)
                                            .padding(horizontal = 4.dp),
                                        contentAlignment = if (isTurnOn) Alignment.CenterEnd else Alignment.CenterStart
                                    ) {
                                        Box(
                                            modifier = Modifier
                                                .size(16.dp)
                                                .clip(CircleShape)
                                                .background(if (isTurnOn) AppColor.white else AppColor.black.copy(alpha = 0.15f))
                                        )
                                    }
                                }
                                // Dividers go between rows only. With N entries, N−1 dividers are
                                // drawn and none follows the last row.
                                if (index != MapWeatherOptionType.entries.size - 1)
                                    Divider(
                                        color = AppColor.white.copy(
                                            alpha = 0.1f
                                        )
                                    )
                            }
                        }
                    }
                }
                // Because it is declared after the LazyColumn in the same Box, this 24 dp icon is
                // drawn above the list at the top end. Tapping it hides the sheet without posting
                // any action.
                FaIcon(
                    FaIconType.SolidIcon(61527),
                    modifier = Modifier
                        .padding(top = 12.dp, end = 16.dp)
                        .size(24.dp).clickableSingle {
                            scope.launch {
                                modalBottomSheetState.hide()
                            }
                        }
                        .align(Alignment.TopEnd),
                    tint = AppColor.color959
                )
            }
            // The indicator is drawn over the sheet body and receives the MutableState itself
            // rather than its value. The LaunchedEffect above clears it after 1500 ms.
            if (isShowLoading.value) {
                LoadingIndicator(isShowLoading)
            }
        }
    }) {}
}
