/*
 * Runs a one-time intro flow: a three-page pager over a full-screen background, driven only by a
 * Continue button. Each tap sets targetPage, and a LaunchedEffect keyed on it asks for the
 * permission the next page covers, notifies IntroViewModel, and scrolls the pager after a delay. A
 * second effect starts the GPS check once both location permissions are granted. On the last page
 * the button raises the showRating flag, so DialogRatingBasic is shown; either of its buttons pops
 * this screen and navigates to HomeScreenDestination, and confirming first opens the store URL.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.destinations.HomeScreenDestination
import co.garrebex.weather_radar.ui.features.intro.domain.TypeNotificationDomain
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds all of the intro's state. The pager position, the requested page, both permission states
 * and the rating flag are remembered here and read by the effects and the button below. This works
 * because composition, the effects and the click handlers all run on the main thread, so the
 * shared state is only touched from one thread.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalPagerApi::class)
@Composable
@Destination<RootGraph>
fun IntroScreen(
    navigator: DestinationsNavigator,
    introViewModel: IntroViewModel = hiltViewModel(),
    storekitViewModel: AppPremiumViewModel = hiltViewModel(),
) {
    // Premium state is used only to drop the bottom spacer below the button.
    val isPremium = storekitViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val viewState by introViewModel.viewState.collectAsStateWithLifecycle()

    // This is a MutableState rather than a delegated var so the same holder can be passed to
    // DialogRatingBasic, which reads it and writes to it. Here it is set to true only by
    // onDoneIntro.
    val showRating = remember { mutableStateOf(false) }

    // The cast requires this screen to be hosted by MainActivity. The activity is used as the
    // Context for the GPS check, for the GetCurrentLocation action and for starting the store
    // intent.
    val context = LocalContext.current as MainActivity

    // Created with no arguments, so the pager starts on page 0.
    val statePage = rememberPagerState()

    val scope = rememberCoroutineScope()

    // This is the page the button asked for, and it is kept apart from statePage.currentPage.
    // currentPage changes only when the delayed scroll lands, while targetPage changes at once on
    // tap. Only targetPage restarts the LaunchedEffect below.
    var targetPage by remember { mutableIntStateOf(0) }

    // allPermissionsGranted is true only when both are granted. A user who allows only approximate
    // location stays "not granted", so the GPS check in the LaunchedEffect below does not run.
    val locationPermission =
        rememberMultiplePermissionsState(
            permissions =
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
        )

    // The notification permission is requested only when moving to page 2, so a user who never
    // taps past page 1 is never asked.
    val postNotificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

    // This is reached only from the Continue button while the pager is on its last page. It logs
    // the rating analytics event before raising the flag that makes the `when` block at the end of
    // IntroScreen show the dialog.
    fun onDoneIntro() {
        AnalyticHelper.showRating()
        showRating.value = true
    }

    // The effect is keyed on the granted boolean, so it runs at first composition and again each
    // time the combined grant status changes. If both permissions are already granted when the
    // screen opens, the GPS check runs right away, before any tap.
    LaunchedEffect(locationPermission.allPermissionsGranted) {
        if (locationPermission.allPermissionsGranted) {
            AppUtil.checkAndRequestGps(context)
        }
    }

    // Each page change asks for the permission the next page is about, then scrolls after a short delay
    LaunchedEffect(targetPage) {
        // Page 0 has no branch, so the first run with targetPage 0 does nothing. Values 1 and 2 are
        // the only targets the Continue button can set.
        when (targetPage) {
            // The scroll is not gated on the permission result. It happens after 1000 ms whether
            // the user allows, denies or has not yet answered the system dialog. PermissionRequest
            // is posted only when a request is actually launched.
            1 -> {
                if (!locationPermission.allPermissionsGranted) {
                    locationPermission.launchMultiplePermissionRequest()
                    introViewModel.postAction(IntroAction.PermissionRequest)
                }
                // This is launched in the screen's scope rather than the effect's own coroutine.
                // The effect returns at once, and the scroll still runs if targetPage changes again
                // before the delay ends.
                scope.launch {
                    delay(1000)
                    statePage.animateScrollToPage(1)
                }
            }

            // GetCurrentLocation is posted on every move to page 2, whether or not location
            // permission was granted on the step before. Any handling of a denied permission is
            // left to the view model.
            2 -> {
                if (!postNotificationPermission.status.isGranted) {
                    postNotificationPermission.launchPermissionRequest()
                }
                scope.launch {
                    delay(1000)
                    statePage.animateScrollToPage(2)
                }
                introViewModel.postAction(IntroAction.GetCurrentLocation(context))
            }
        }
    }

    // An empty topBar lambda, so the screen draws no top bar.
    BaseView(topBar = {}) {
        // BottomCenter alignment pins the control panel to the bottom edge, while the image behind
        // it fills the whole screen.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Crop scales the image to cover the screen and keeps its aspect ratio, trimming
            // whatever overflows on the long axis.
            AsyncImage(
                model = "file:///android_asset/images/img_bg_intro.png",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // clip comes before background, so the 80% black fill follows the rounded top corners.
            // With the order reversed, the fill would be drawn square under the clip.
            Column(
                modifier =
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .background(color = AppColor.black.copy(alpha = 0.8f))
                        .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count of 3 must agree with the `< 2` check in the Continue handler, the
                // `!= 2` check for the location hint and the `when (targetPage)` branches. Swiping
                // is disabled, so the Continue button is the only way to move between pages.
                HorizontalPager(
                    count = 3,
                    modifier = Modifier.fillMaxWidth().height(300.dp).padding(top = 20.dp),
                    state = statePage,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false,
                ) { page ->
                    when (page) {
                        // Pages 0 and 1 are matched explicitly. The else branch therefore renders
                        // page 2, the only other index that count = 3 allows.
                        0 -> IntroPageRealTime()
                        1 -> IntroPageHyperLocal()
                        else -> IntroPageHurricane()
                    }
                }
                // The background gets its own rounded shape instead of a clip. The ripple from
                // clickable is therefore not clipped to the pill outline.
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .background(color = AppColor.color4EB, shape = RoundedCornerShape(32.dp))
                            .clickable {
                                // This reads currentPage, not targetPage. During the 1000 ms before
                                // the scroll lands, a second tap computes the same target, so
                                // targetPage does not change and the effect is not restarted.
                                // Repeated taps therefore cannot queue extra permission requests.
                                scope.launch {
                                    // For example, a tap on page 0 sets targetPage to 1. The effect
                                    // then asks for location and scrolls to page 1 after 1000 ms.
                                    // A tap on page 2 ends the intro instead.
                                    if (statePage.currentPage < 2) {
                                        targetPage = statePage.currentPage + 1
                                    } else {
                                        onDoneIntro()
                                    }
                                }
                            }
                            .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The label and arrow are centred as a group by Arrangement.Center, with 8 dp
                    // between them.
                    Text(
                        text = stringResource(R.string.intro_continue_title),
                        style = AppTextStyle.typography.bodySmall.copy(fontSize = 18.sp, fontWeight = FontWeight.W700),
                    )
                    HSpacing(8.dp)
                    Icon(
                        painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowForward),
                        contentDescription = null,
                        tint = AppColor.white,
                        modifier = Modifier.size(24.dp),
                    )
                }

                VSpacing(16.dp)
                // This reads currentPage, so the location hint disappears only when the scroll to
                // page 2 finishes, about 1000 ms after the tap, not at the moment of the tap.
                if (statePage.currentPage != 2) {
                    Text(
                        text = stringResource(R.string.location_access),
                        textAlign = TextAlign.Center,
                        style =
                            AppTextStyle.typography.bodySmall.copy(
                                color = AppColor.white,
                                fontWeight = FontWeight.W500,
                            ),
                    )
                }
                // The spacer adds 100 dp of empty space under the hint for users who are not
                // premium. Premium users get a panel that much shorter.
                if (isPremium.not()) {
                    VSpacing(100.dp)
                }
            }
        }
    }

    when {
        // There is only one branch. The dialog is in the composition only while showRating is
        // true, and it leaves as soon as either callback sets the flag false or the screen is
        // popped.
        showRating.value -> {
            // Only onCancel clears the flag. onConfirm leaves it true, but both callbacks pop this
            // screen before navigating, so the dialog does not stay on the home screen.
            DialogRatingBasic(
                showRating = showRating,
                onCancel = {
                    showRating.value = false
                    navigator.popBackStack()
                    navigator.navigate(HomeScreenDestination)
                },
                onConfirm = {
                    try {
                        // ACTION_VIEW with this URI hands the link to whatever activity on the
                        // device handles it, such as a store app or a browser.
                        val uri = Uri.parse(AppEnvConfig.playStoreUrl)
                        ContextCompat.startActivity(
                            context,
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                // NEW_TASK starts the handler in its own task, separate from this
                                // app's back stack.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            },
                            null,
                        )
                    } catch (e: Exception) {
                        // A failure here, such as no activity being able to handle the URI, is
                        // only printed. Execution still reaches the navigation calls below, so the
                        // user lands on Home either way.
                        e.printStackTrace()
                    }
                    navigator.popBackStack()
                    navigator.navigate(HomeScreenDestination)
                },
            )
        }
    }
}

/**
 * This is the first pager page. It is static content with no state or callbacks: a title block, a
 * description and a row of alert-type tiles.
 */
@Composable
internal fun IntroPageRealTime() {

    // Each entry pairs an asset-file URI with a string resource id. The order of this list is the
    // left-to-right order of the tiles.
    val notificationTypes =
        listOf(
            TypeNotificationDomain(
                icon = "file:///android_asset/icons/ic_intro_heat.png",
                title = R.string.heat_advisories,
            ),
            TypeNotificationDomain(
                icon = "file:///android_asset/icons/ic_intro_lightning.png",
                title = R.string.lightning_warning,
            ),
            TypeNotificationDomain(
                icon = "file:///android_asset/icons/ic_intro_hurricanes.png",
                title = R.string.hurricanes,
            ),
        )

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top alignment lines the icon up with the first title line rather than centring it
        // against both lines.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_intro_notification.png",
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )

            HSpacing(12.dp)

            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(id = R.string.real_time),
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 24.sp, fontWeight = FontWeight.W500),
                )

                VSpacing(4.dp)

                Text(
                    text = stringResource(id = R.string.notifications),
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 32.sp, fontWeight = FontWeight.W700),
                )
            }
        }
        VSpacing(12.dp)

        Text(
            text = stringResource(id = R.string.notification_description),
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W700),
        )
        VSpacing(12.dp)

        // SpaceEvenly gives equal gaps around each fixed-width tile, so three 100 dp tiles stay
        // evenly spread on any screen width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            notificationTypes.forEach {
                // Width and height are fixed, so a long localized title that wraps can be cut off
                // inside the 96 dp tile instead of growing it.
                Column(
                    modifier =
                        Modifier.width(100.dp)
                            .height(96.dp)
                            .border(1.dp, AppColor.white.copy(0.3f), RoundedCornerShape(12.dp))
                            .background(AppColor.transparent),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VSpacing(8.dp)
                    AsyncImage(
                        model = it.icon,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                    VSpacing(8.dp)
                    Text(
                        text = stringResource(id = it.title),
                        textAlign = TextAlign.Center,
                        style = AppTextStyle.typography.bodySmall.copy(fontSize = 14.sp, fontWeight = FontWeight.W500),
                    )
                }
            }
        }
    }
}

/**
 * This is the second pager page, shown after the location request step. It has the same title
 * block layout as the other pages but no tiles.
 */
@Composable
internal fun IntroPageHyperLocal() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unlike page 0, this row centres the icon vertically against the two title lines.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_intro_location.png",
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )

            HSpacing(12.dp)

            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(id = R.string.hyper_local),
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 24.sp, fontWeight = FontWeight.W500),
                )
                VSpacing(4.dp)

                Text(
                    text = stringResource(id = R.string.weather),
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 32.sp, fontWeight = FontWeight.W700),
                )
            }
        }
        // The 60 dp gap stands in for the tile row that page 0 has, leaving the description in a
        // similar vertical position.
        VSpacing(60.dp)

        Text(
            text = stringResource(id = R.string.weather_description),
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W700),
        )
    }
}

/**
 * This is the last pager page. When it is showing, the Continue button ends the intro instead of
 * advancing.
 */
@Composable
internal fun IntroPageHurricane() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_intro_radar.png",
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
            HSpacing(12.dp)
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(id = R.string.hurricanes),
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 24.sp, fontWeight = FontWeight.W500),
                )
                VSpacing(4.dp)
                // maxLines = 1 keeps the large title on one line, so longer text is truncated
                // rather than pushing the page past the pager's 300 dp height.
                Text(
                    text = stringResource(id = R.string.live_radar),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.bodySmall.copy(fontSize = 32.sp, fontWeight = FontWeight.W700),
                    maxLines = 1,
                )
            }
        }
        VSpacing(12.dp)
        Text(
            text = stringResource(id = R.string.live_radar_description),
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W700),
        )
        VSpacing(16.dp)
        // The two feature rows share one layout: a 24 dp icon, then a bold name over a dimmed
        // one-line subtitle.
        Column(horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = "file:///android_asset/icons/ic_intro_noaa.png",
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                HSpacing(12.dp)
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(id = R.string.noaa_alerts),
                        style = AppTextStyle.typography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W700),
                        maxLines = 1,
                    )
                    VSpacing(4.dp)
                    Text(
                        text = stringResource(id = R.string.noaa_full_name),
                        style =
                            AppTextStyle.typography.bodySmall.copy(
                                color = AppColor.white.copy(0.7f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                            ),
                        maxLines = 1,
                    )
                }
            }
            VSpacing(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This reuses the hurricanes icon from page 0's tile list, here at 24 dp.
                AsyncImage(
                    model = "file:///android_asset/icons/ic_intro_hurricanes.png",
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                HSpacing(12.dp)
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(id = R.string.active_hurricane_tracking),
                        style = AppTextStyle.typography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W700),
                        maxLines = 1,
                    )
                    VSpacing(4.dp)
                    Text(
                        text = stringResource(id = R.string.historical_hurricane_paths),
                        style =
                            AppTextStyle.typography.bodySmall.copy(
                                color = AppColor.white.copy(0.7f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                            ),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Shows a rating prompt whose open state belongs to the caller. The dialog never closes itself.
 * Leaving it happens only through onConfirm or onCancel, and the caller decides what each one does
 * with the flag and the navigation.
 */
@Composable
fun DialogRatingBasic(
    showRating: MutableState<Boolean>,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Because this check is here too, the caller may keep this composable in the tree without
    // showing anything while the flag is false.
    if (showRating.value) {
        // Dismissing keeps the dialog shown; only the buttons close it
        Dialog(onDismissRequest = { showRating.value = true }) {
            // The outer 10 dp padding is applied before the background, so it insets the card from
            // the dialog window's edges. The 20/12 dp padding after it pads the content inside the
            // card.
            Column(
                modifier =
                    Modifier.padding(horizontal = 10.dp)
                        .background(
                            color = AppColor.color636,
                            shape = RoundedCornerShape(24.dp),
                        )
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.mind_leaving_us),
                    style =
                        AppTextStyle.typography.bodySmall.copy(
                            color = AppColor.colorB9A,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                        ),
                    textAlign = TextAlign.Center,
                )
                // The gradient and the click area share the same padded box. The whole 16
                // dp-padded bar is therefore tappable, not only the label.
                Box(
                    modifier =
                        Modifier.padding(top = 20.dp)
                            .fillMaxWidth()
                            .background(
                                brush =
                                    Brush.linearGradient(
                                        colors = listOf(AppColor.color1FF, AppColor.color2FF)
                                    ),
                                shape = RoundedCornerShape(12.dp),
                            )
                            .clickable {
                                // This routes straight to the caller's onConfirm, which in
                                // IntroScreen opens the store link and then leaves for Home.
                                onConfirm.invoke()
                            }
                            .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.sure),
                        style =
                            AppTextStyle.typography.titleSmall.copy(
                                color = AppColor.white,
                                fontWeight = FontWeight.Normal,
                            ),
                    )
                }
                // This is a transparent, text-only button. It fills the width so the tap target is
                // as wide as the card.
                Box(
                    modifier =
                        Modifier.padding(top = 8.dp)
                            .fillMaxWidth()
                            .background(color = AppColor.transparent)
                            .clickable {
                                // This routes to onCancel, which in IntroScreen clears the flag
                                // and goes to Home without opening the store.
                                onCancel.invoke()
                            }
                            .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Half-opacity white makes this option look secondary to the gradient button
                    // above it.
                    Text(
                        text = stringResource(R.string.nothanks),
                        style =
                            AppTextStyle.typography.titleSmall.copy(
                                color = AppColor.white.copy(0.5f),
                                fontWeight = FontWeight.Normal,
                            ),
                    )
                }
            }
        }
    }
}
