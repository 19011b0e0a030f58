/*
 * Builds the app's start screen: a three-page pager with map, forecast and menu content, a banner
 * ad and a bottom tab bar, all wrapped in a modal bottom sheet. A page that wants a sheet sets
 * bottomSheetType and then shows the sheet, and sheetContent picks the composable from that type.
 * Tab taps go through checkPermissionLocation, so the page changes only when coarse and fine
 * location are both granted; otherwise the system permission request is launched instead. On
 * launch, a non-premium user is sent once to the subscription screen, and DialogOpenSetting with
 * openAppSettings leads to the app's system settings page.
 */
package co.garrebex.weather_radar.ui.features.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.BannerAds
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.forecast.component.ChangeBackgroundSheet
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastScreen
import co.garrebex.weather_radar.ui.features.home.domain.TabData
import co.garrebex.weather_radar.ui.features.home.domain.TabType
import co.garrebex.weather_radar.ui.features.maps.presentation.MapsSheet
import co.garrebex.weather_radar.ui.features.menu.MenuScreen
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationSheet
import co.garrebex.weather_radar.ui.features.search.presentation.SearchScreen
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.webview.domain.BottomSheetType
import co.garrebex.weather_radar.ui.features.webview.presentation.WebView
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import co.garrebex.weather_radar.util.clickableSingle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

/**
 * Start destination of the root graph. Both view models come from Hilt unless a caller passes its
 * own, and their flows are collected as Compose state, so every emission recomposes the screen.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class, ExperimentalPermissionsApi::class)
@Destination<RootGraph>(start = true)
@Composable
fun HomeScreen(
    navigator: DestinationsNavigator,
    homeViewModel: HomeViewModel = hiltViewModel(),
    premiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    val homeState by homeViewModel.viewState.collectAsState()
    val premiumState by premiumViewModel.storekitStateFlow.collectAsState()
    // The list order fixes the page indices: Map is page 0, Forecast is page 1 and Menu is page 2.
    // The BannerAds mapping and the GPS check below rely on these indices.
    val listBottomTab = listOf(
        TabData(
            TabType.Map,
            R.string.tabbar_map_title,
            "file:///android_asset/icons/ic_tab_home.png"
        ),
        TabData(
            TabType.Forecast,
            R.string.tabbar_forecast_title,
            "file:///android_asset/icons/ic_tab_forecast.png"
        ),
        TabData(
            TabType.Menu,
            R.string.tabbar_setting_title,
            "file:///android_asset/icons/ic_tab_setting.png"
        )
    )

    // The page count comes from the tab list, so it is 3 here.
    val pagerState = rememberPagerState { listBottomTab.size }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This cast needs the screen to be hosted by MainActivity; any other context makes it throw
    // ClassCastException.
    val activity = context as MainActivity

    // Only this flag gates DialogOpenSetting at the end of the screen.
    val showSetting = remember {
        mutableStateOf(false)
    }
    // rememberSaveable keeps the flag across configuration changes and saved state, so the
    // subscription screen is pushed at most once for this screen instance.
    val hasNavigated = rememberSaveable { mutableStateOf(false) }

    // Keyed on isFirstOpen, so it runs on first composition and again each time that value
    // changes. The premium state is read when the effect runs; it is not a key.
    LaunchedEffect(homeState.isFirstOpen) {
        // While isFirstOpen is null, nothing happens. When isFirstOpen is true, the intro event is
        // logged and then the app navigates; when it is false, the app navigates without the
        // event. Premium users and an already-set flag skip both.
        if (homeState.isFirstOpen != null && premiumState.isPremium.not() && !hasNavigated.value) {
            if (homeState.isFirstOpen == true) {
                AnalyticHelper.showIntroSubs()
            }
            navigator.navigate(SubscriptionScreenDestination(
                SubscriptionArg(
                    "HOME",
                    "LAUNCH_APP"
                )
            ))
            // Set right after navigate, so a later change of isFirstOpen does not push the
            // subscription screen a second time.
            hasNavigated.value = true
        }
    }

    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )

    // Restarts on every page change, including the initial page.
    LaunchedEffect(pagerState.currentPage) {
        // Page 0 (Map) never triggers the GPS check. Pages 1 and 2 trigger it only when both
        // location permissions are already granted.
        if (permissionState.allPermissionsGranted && pagerState.currentPage > 0) {
            AppUtil.checkAndRequestGps(activity)
        }
    }

    // With skipHalfExpanded, show() goes straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Plain remember, so the chosen type resets to ChangeMap after a configuration change.
    var bottomSheetType: BottomSheetType by remember {
        mutableStateOf(BottomSheetType.ChangeMap)
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (sheetState.isVisible) {
                // The sheet body is composed only while the sheet is visible, so a hidden sheet
                // keeps none of this content alive.
                when (bottomSheetType) {
                    // Every close callback hides the sheet inside a coroutine, because hide() is a
                    // suspend function.
                    BottomSheetType.Search -> SearchScreen(
                        onBack = { scope.launch { sheetState.hide() } }
                    )

                    BottomSheetType.ChangeMap -> MapsSheet(
                        onClose = { scope.launch { sheetState.hide() } },
                        navigator = navigator
                    )

                    BottomSheetType.Notification -> NotificationSheet(
                        { scope.launch { sheetState.hide() } }
                    )

                    BottomSheetType.ChangeBackground -> ChangeBackgroundSheet(
                        { scope.launch { sheetState.hide() } }
                    )
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetBackgroundColor = AppColor.transparent
    ) {
        BaseView(
            modifier = Modifier.background(AppColor.color41D)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.weight(1f)) {
                    // Swiping is turned off, so the page changes only through scrollToPage in the
                    // tab bar.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = false
                    ) { page ->
                        when (listBottomTab[page].type) {
                            // The type is assigned before show() starts, so the sheet composes the
                            // matching content when it becomes visible.
                            TabType.Map -> WebView(
                                navigator = navigator,
                                onOpenBottomSheet = { type ->
                                    bottomSheetType = type
                                    scope.launch { sheetState.show() }
                                }
                            )

                            TabType.Forecast -> ForecastScreen(
                                navigator,
                                onOpenBottomSheet = { type ->
                                    bottomSheetType = type
                                    scope.launch { sheetState.show() }
                                }
                            )

                            // The menu page gets no sheet callback, so it cannot open the bottom
                            // sheet.
                            TabType.Menu -> MenuScreen(navigator)
                        }
                    }
                }

                // Page 0 maps to Home ads, page 1 to Forecast ads, and any other index, here only
                // page 2, to Setting ads.
                BannerAds(
                    type = when (pagerState.currentPage) {
                        0 -> AdsControlType.Home
                        1 -> AdsControlType.Forecast
                        else -> AdsControlType.Setting
                    }
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(AppColor.black),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each tab column takes weight 1f, so the three tabs share the bar width
                    // equally.
                    for (index in listBottomTab.indices) {
                        val data = listBottomTab[index]
                        // Selection follows the pager's current page, which sets full opacity for
                        // the selected tab and 0.3 alpha for the others, on both icon and title.
                        val isSelected = pagerState.currentPage == index
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clickableSingle {
                                    // checkPermissionLocation is not suspending. The inner launch
                                    // is what the suspend call scrollToPage needs.
                                    scope.launch {
                                        // The tab only switches once location permission is granted
                                        checkPermissionLocation(permissionState) {
                                            scope.launch {
                                                // Jumps to the page without animation.
                                                pagerState.scrollToPage(index)
                                                // The action is posted only after the page change
                                                // has finished.
                                                homeViewModel.postAction(HomeAction.BottomTab)
                                            }
                                        }
                                    }
                                },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AsyncImage(
                                model = data.icon,
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                alpha = if (isSelected) 1.0f else 0.3f
                            )
                            Text(
                                text = stringResource(data.title),
                                style = AppTextStyle.typography.body2.copy(
                                    color = if (isSelected) AppColor.white else AppColor.white.copy(alpha = 0.3f)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // The same flag is also checked inside DialogOpenSetting.
    if (showSetting.value) {
        // Confirm opens the app's system settings page; cancel does nothing beyond what the dialog
        // does itself.
        DialogOpenSetting(
            showDialog = showSetting,
            onCancel = { },
            onConfirm = {
                activity.startActivity(openAppSettings(activity))

            }
        )
    }
}

/**
 * The dialog shows only while showDialog is true. "No thanks" clears the flag before calling
 * onCancel. The confirm button only calls onConfirm and leaves the flag as it is.
 */
@Composable
fun DialogOpenSetting(
    showDialog: MutableState<Boolean>,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    if (showDialog.value) {
        Dialog(onDismissRequest = {
            showDialog.value = true
        }) {
            // The outer 10dp padding acts as a margin around a white card with 24dp rounded
            // corners. The inner padding then spaces the content inside that card.
            Column(
                Modifier
                    .padding(horizontal = 10.dp)
                    .background(
                        color = AppColor.white,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.allow_access_the_location),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.caption.copy(
                        color = AppColor.black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400)
                    )
                )

                // The confirm button is a full-width box with a two-color gradient and 12dp
                // rounded corners. The whole padded area takes the tap.
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .background(
                            Brush.linearGradient(listOf(AppColor.color1FF, AppColor.color2FF)),
                            RoundedCornerShape(12.dp)
                        )
                        .clickableSingle {
                            onConfirm()
                        }
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.sure),
                        style = AppTextStyle.typography.body1.copy(
                            color = AppColor.white,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }

                // The cancel button is a transparent, full-width box with a smaller top gap and
                // less vertical padding than the confirm button.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .background(AppColor.transparent)
                        .clickableSingle {
                            // The flag is cleared first, so the dialog leaves on the next
                            // recomposition whatever onCancel does.
                            showDialog.value = false
                            onCancel()
                        }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.nothanks),
                        style = AppTextStyle.typography.body1.copy(
                            color = AppColor.black.copy(alpha = 0.5f),
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}

/**
 * If either location permission is missing, this launches the system request and returns without
 * calling onGranted, even if the user then grants it. The action runs only on a later call made
 * while both permissions are granted. For example, the first tab tap shows the prompt, and a
 * second tap after granting switches the page.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun checkPermissionLocation(
    locationPermission: MultiplePermissionsState,
    onGranted: () -> Unit
) {
    if (!locationPermission.allPermissionsGranted) {
        locationPermission.launchMultiplePermissionRequest()
    } else {
        onGranted()
    }
}

/**
 * Builds an intent for this app's details page in system settings. The URI uses the "package"
 * scheme with the activity's package name.
 */
private fun openAppSettings(activity: MainActivity) : Intent {
    return Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.packageName, null)
    ).apply {
        // Adds the new-task flag to the intent before it is returned.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

}
