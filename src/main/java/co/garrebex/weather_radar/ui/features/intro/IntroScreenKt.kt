/*
 * Builds a three-page onboarding sheet over a full-screen background image, where only the
 * continue button can change the page. Each press turns the pager's current page into a target
 * index. An effect keyed on that index may ask for location or notification permission, then
 * scrolls the pager; on reaching the last page it also asks the view model for the current
 * location. On the last page the button logs an analytics event and raises a shared boolean that
 * shows a rating dialog. Both dialog buttons remove the intro from the back stack and open the
 * home screen; one of them first launches the store link.
 */
package co.garrebex.weather_radar.ui.features.intro

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.intro.domain.TypeNotificationDomain
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import icon.AppIcon
import icon.IconType
import image.ImageFromPath
import kotlinx.coroutines.launch
import modifier.onClick
import permission.rememberNotificationPermissionState

/**
 * Draws nothing unless the flag is true; the caller owns the flag. A dismiss request, from a back
 * press or a tap outside, writes true again, so the dialog stays up until a button callback or
 * navigation changes things.
 */
@Composable
fun DialogRatingBasic(
    onShowRating: MutableState<Boolean>,
    tabCancel: () -> Unit,
    tabSure: () -> Unit,
    localizeManager: LocalizationManager
) {
    if (onShowRating.value) {
        Dialog(
            onDismissRequest = {
                onShowRating.value = true
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = localizeManager.getLocalized("rate_app")
                )
                // Cancel and OK are plain clickable texts that only forward to tabCancel and
                // tabSure; neither clears the flag here.
                Row {
                    Text(
                        modifier = Modifier
                            .clickable { tabCancel() },
                        text = localizeManager.getLocalized("cancel")
                    )
                    Text(
                        modifier = Modifier
                            .clickable { tabSure() },
                        text = localizeManager.getLocalized("ok")
                    )
                }
            }
        }
    }
}


/**
 * Last pager page: a 64dp icon beside a two-line heading, a centred description, then two feature
 * rows, each a 24dp asset icon with a title and a dimmer subtitle.
 */
@Composable
fun IntroPageHurricane(
    localizeManager: LocalizationManager
) {
    // All text on the page derives from this one style and overrides only size, weight and, for
    // subtitles, colour through copy.
    val typography = AppTextStyle.typography.l

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ImageFromPath("file:///android_asset/icons/ic_intro_radar.png", Modifier.size(64.dp), null)

            HSpacing(12.dp)

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = localizeManager.getLocalized("hurricanes"),
                    style = typography.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                VSpacing(4.dp)
                // With maxLines set to 1, a long translation stays on one line instead of making
                // the heading taller.
                Text(
                    text = localizeManager.getLocalized("live_radar"),
                    style = typography.copy(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light
                    ),
                    textAlign = TextAlign.Center,
                    softWrap = true,
                    maxLines = 1
                )
            }
        }

        VSpacing(12.dp)
        Text(
            text = localizeManager.getLocalized("live_radar_description"),
            style = typography.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(16.dp)

        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageFromPath("file:///android_asset/icons/ic_intro_noaa.png", Modifier.size(24.dp), null)

                HSpacing(12.dp)

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = localizeManager.getLocalized("noaa_alerts"),
                        style = typography.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light
                        ),
                        softWrap = true,
                        maxLines = 1
                    )
                    VSpacing(4.dp)
                    // White at 70% alpha and 12sp keeps the subtitle visually below the 16sp title
                    // above it.
                    Text(
                        text = localizeManager.getLocalized("noaa_full_name"),
                        style = typography.copy(
                            color = AppColor.white.copy(alpha = 0.7f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        softWrap = true,
                        maxLines = 1
                    )
                }
            }

            VSpacing(8.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageFromPath("file:///android_asset/icons/ic_intro_hurricanes.png", Modifier.size(24.dp), null)

                HSpacing(12.dp)

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = localizeManager.getLocalized("active_hurricane_tracking"),
                        style = typography.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light
                        ),
                        softWrap = true,
                        maxLines = 1
                    )
                    VSpacing(4.dp)
                    Text(
                        text = localizeManager.getLocalized("historical_hurricane_paths"),
                        style = typography.copy(
                            color = AppColor.white.copy(alpha = 0.7f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        softWrap = true,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * First pager page, shown at start: an icon and heading, then a centred description.
 */
@Composable
fun IntroPageHyperLocal(
    localizeManager: LocalizationManager
) {
    val typography = AppTextStyle.typography.l

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ImageFromPath("file:///android_asset/icons/ic_intro_location.png", Modifier.size(64.dp), null)

            HSpacing(12.dp)

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = localizeManager.getLocalized("hyper_local"),
                    style = typography.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                VSpacing(4.dp)
                Text(
                    text = localizeManager.getLocalized("weather"),
                    style = typography.copy(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light
                    )
                )
            }
        }

        // This 60dp gap sets the description lower than on the other two pages, which use 12dp.
        VSpacing(60.dp)
        Text(
            text = localizeManager.getLocalized("weather_description"),
            style = typography.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Second pager page: an icon and heading, a description, then a row of notification-type tiles.
 */
@Composable
fun IntroPageRealTime(
    localizeManager: LocalizationManager
) {
    // Each entry pairs an asset path with a localization key, not display text; the key is
    // resolved when the tile is drawn.
    val listNoti = listOf(
        TypeNotificationDomain("file:///android_asset/icons/ic_intro_heat.png", "heat_advisories"),
        TypeNotificationDomain("file:///android_asset/icons/ic_intro_lightning.png", "lightning_warning"),
        TypeNotificationDomain("file:///android_asset/icons/ic_intro_hurricanes.png", "hurricanes"),
    )

    val typography = AppTextStyle.typography.l

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            ImageFromPath("file:///android_asset/icons/ic_intro_notification.png", Modifier.size(64.dp), null)

            HSpacing(12.dp)

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = localizeManager.getLocalized("real_time"),
                    style = typography.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                VSpacing(4.dp)
                Text(
                    text = localizeManager.getLocalized("notifications"),
                    style = typography.copy(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light
                    )
                )
            }
        }

        VSpacing(12.dp)
        Text(
            text = localizeManager.getLocalized("notification_description"),
            style = typography.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(12.dp)

        // Notification Types
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tiles have a fixed size of 100dp by 96dp, so SpaceBetween spreads only the row's
            // leftover width between them.
            listNoti.forEach { item ->
                Column(
                    modifier = Modifier
                        .width(100.dp)
                        .height(96.dp)
                        .border(
                            border = BorderStroke(1.dp, AppColor.white.copy(alpha = 0.3f)),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(AppColor.transparent),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VSpacing(8.dp)
                    ImageFromPath(item.icon, Modifier.size(32.dp), null)
                    VSpacing(8.dp)
                    Text(
                        text = localizeManager.getLocalized(item.title),
                        style = typography.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Opts in to the experimental accompanist pager and permission APIs used below.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalPermissionsApi::class)
@Composable
fun IntroScreen(
    navController: NavHostController,
    introViewModel: IntroViewModel = hiltViewModel(),
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    // Only isPremium is read from the store state; when it is false, an extra 100dp gap is added
    // at the bottom of the sheet.
    val isPremium = appPremiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val state by introViewModel.viewState.collectAsStateWithLifecycle()

    // One flag is shared by onDoneIntro, which sets it; the dialog, which reads it; and
    // navigateHomeAfterIntro, which clears it.
    val onShowRating = remember { mutableStateOf(false) }

    // The cast requires the hosting activity to be MainActivity and throws ClassCastException
    // otherwise. The activity is then passed to the GPS check, the location action and
    // startActivity.
    val context = LocalContext.current as MainActivity
    // Starts at page 0. With user scrolling off, the page changes only through animateScrollToPage
    // in the effect below.
    val statePage = rememberPagerState()
    val localizeManager = LocalLocalizationManager.current
    val scope = rememberCoroutineScope()

    // The target page starts at 0, which matches no branch in the effect below, so nothing is
    // requested when the screen first shows.
    var indexPage by remember { mutableIntStateOf(0) }

    // allPermissionsGranted becomes true only when both coarse and fine location are granted.
    val locationPermission = rememberMultiplePermissionsState(
        listOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
    )
    val postNotificationPermission = rememberNotificationPermissionState()

    // Keyed on the combined grant, this runs once on first composition and again whenever the
    // grant flips. For example, if the user grants both in the request launched for page 1, the
    // key turns from false to true and AppUtil checks GPS.
    LaunchedEffect(locationPermission.allPermissionsGranted) {
        if (locationPermission.allPermissionsGranted) {
            AppUtil.checkAndRequestGps(context)
        }
    }

    // Each step asks for the permission of the page it leads to
    LaunchedEffect(indexPage) {
        // Moving to page 1 may ask for location. Moving to page 2 may ask for notifications and
        // always posts a location fetch. In both cases the scroll starts whether or not a request
        // is shown or granted, so a permission dialog can appear while the pager animates.
        when (indexPage) {
            1 -> {
                if (!locationPermission.allPermissionsGranted) {
                    locationPermission.launchMultiplePermissionRequest()
                    // The view model hears about the request only when one was actually launched;
                    // if location is already granted, no action is posted.
                    introViewModel.postAction(IntroAction.PermissionRequest)
                }
                // The scroll runs in the screen's remembered scope, not the effect's own
                // coroutine. It is therefore not cancelled if the effect restarts.
                scope.launch { statePage.animateScrollToPage(1) }
            }
            2 -> {
                if (!postNotificationPermission.status.isGranted) {
                    postNotificationPermission.launchPermissionRequest()
                }
                scope.launch { statePage.animateScrollToPage(2) }
                // This is posted every time the index becomes 2, whatever the notification or
                // location grant state is.
                introViewModel.postAction(IntroAction.GetCurrentLocation(context))
            }
        }
    }

    BaseView(
        bottomBar = {}
    ) {
        // BottomCenter alignment lets the background image fill the box while the sheet sits at
        // the bottom edge.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            ImageFromPath(
                "file:///android_asset/images/img_bg_intro.png",
                Modifier.fillMaxSize(),
                ContentScale.FillBounds
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(AppColor.black.copy(alpha = 0.8f))
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The count of 3 must stay in step with the when below and with the literal 2 used
                // as the last page in the click handler and the hint check; the else branch serves
                // page 2. User scrolling is off, so swipes never skip a permission step.
                HorizontalPager(
                    count = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                        .padding(top = 20.dp),
                    state = statePage,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false
                ) { page ->
                    when (page) {
                        0 -> IntroPageHyperLocal(localizeManager)
                        1 -> IntroPageRealTime(localizeManager)
                        else -> IntroPageHurricane(localizeManager)
                    }
                }
                // The whole rounded row is the continue button. The click modifier sits outside
                // the vertical padding, so the clickable area includes that padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColor.color4EB, RoundedCornerShape(32.dp))
                        .onClick {
                            scope.launch {
                                // Advance to the next page, or finish the intro on the last one
                                if (statePage.currentPage < 2) {
                                    // Example: on page 0 a tap sets indexPage to 1, and the effect
                                    // requests location and scrolls. Because currentPage is read,
                                    // a second tap during the animation computes the same value;
                                    // the key does not change and the effect does not rerun.
                                    indexPage = statePage.currentPage + 1
                                } else {
                                    // On page 2 the button does not navigate. It raises the rating
                                    // dialog, and leaving the intro waits for one of the dialog's
                                    // buttons.
                                    onDoneIntro(onShowRating)
                                }
                            }
                        }
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = localizeManager.getLocalized("intro_continue_title"),
                        style = AppTextStyle.typography.l.copy(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Light
                        )
                    )
                    HSpacing(8.dp)
                    AppIcon(IconType.ArrowForward, size = 24.dp, tint = AppColor.white)
                }
                VSpacing(16.dp)
                // The location hint shows on the first two pages and is hidden on the last.
                if (statePage.currentPage != 2) {
                    Text(
                        text = localizeManager.getLocalized("location_access"),
                        style = AppTextStyle.typography.l.copy(
                            color = AppColor.white,
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                if (!isPremium) {
                    VSpacing(100.dp)
                }
            }
        }
    }

    // Cancel clears the flag and goes home. OK opens the store link and then goes home.
    if (onShowRating.value) {
        DialogRatingBasic(
            onShowRating = onShowRating,
            tabCancel = {
                navigateHomeAfterIntro(onShowRating, navController)
            },
            tabSure = {
                openPlayStoreAndNavigateHome(context, navController)
            },
            localizeManager = localizeManager
        )
    }
}

/**
 * Clears the flag first so the dialog disappears. It then pops the intro route inclusively, so
 * back from home does not return to the intro, and only then navigates home.
 */
private fun navigateHomeAfterIntro(onShowRating: MutableState<Boolean>, navController: NavHostController) {
    onShowRating.value = false
    navController.popBackStack(ScreenName.IntroScreen.route, true)
    navController.navigate(ScreenName.HomeScreen.route)
}

/**
 * Opens the Play Store page and then navigates to the Home screen.
 */
private fun openPlayStoreAndNavigateHome(context: MainActivity, navController: NavHostController) {
    // The value comes from AppEnvConfig.playStoreUrl and is parsed as the URI that the view intent
    // opens.
    val appPackageName = AppEnvConfig.playStoreUrl

    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)).apply {
            // NEW_TASK opens the handling app in its own task instead of on top of MainActivity's.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
        // A failed start, such as ActivityNotFoundException when no app handles the URI, is only
        // printed; the navigation below still runs.
        e.printStackTrace()
    }

    // Always go to Home after opening rating page
    navController.popBackStack(ScreenName.IntroScreen.route, true)
    navController.navigate(ScreenName.HomeScreen.route)
}

/**
 * Logs the rating event through AnalyticHelper, then sets the flag. The flag change recomposes
 * IntroScreen, and that recomposition shows the dialog.
 */
private fun onDoneIntro(onShowRating: MutableState<Boolean>) {
    AnalyticHelper.showRating()
    onShowRating.value = true
}
