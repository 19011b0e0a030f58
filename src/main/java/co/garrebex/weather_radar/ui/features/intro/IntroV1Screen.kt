/*
 * Runs a five-page onboarding flow in which the user can only move forward with a single button,
 * never by swiping. Flags held by the screen control a staged reveal of the title, description,
 * image and button on the first and last pages. The button's page-specific actions (permission
 * request on page 2, location fetch on page 3) feed effects that ask for location permission, post
 * actions to the view model and then check that GPS is on. The final press logs an analytics event
 * and shows a rating dialog, whose two callbacks replace the intro route with home.
 */
package co.garrebex.weather_radar.ui.features.intro

import coil.compose.AsyncImage

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.ui.composables.LoadingIndicator
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.composables.VideoPlayerIntro
import co.garrebex.weather_radar.ui.features.intro.compose.AnimationItem as AnimationItemContent
import co.garrebex.weather_radar.ui.features.intro.domain.IntroItem
import co.garrebex.weather_radar.ui.features.intro.presentation.DialogRatingBasic
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroAction
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.ui.res.AppDimens
import co.garrebex.weather_radar.util.AppUtil
import co.garrebex.weather_radar.util.clickableSingle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Expands its content from the bottom when visible turns true. The initial height lambda receives
 * the content's full height in pixels and returns it plus 300, so the clip starts 300 pixels
 * taller than the content and animates to the measured height. This local version wraps the
 * button, while the page content uses the imported one under the AnimationItemContent alias.
 */
@Composable
fun AnimationItem(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(expandFrom = Alignment.Bottom, initialHeight = { it + 300 })
    ) {
        // Runs the caller's content with the AnimatedVisibilityScope as its receiver, so the
        // content can use the scope's enter and exit helpers.
        content.invoke(this)
    }
}


/**
 * Lays out one animated intro page: title, description and media each sit in their own visibility
 * wrapper, so the three flags can reveal them one after another. Hidden parts take up no space
 * until shown, so each one pushes in below the parts already visible.
 */
@Composable
fun AnimationPageIntro(
    item: IntroItem,
    isVideo: Boolean = false,
    showTitle: Boolean,
    showDescription: Boolean,
    showImage: Boolean
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacing(50.dp)

        AnimationItemContent(showTitle) {
            Text(
                text = item.title,
                style = AppTextStyle.typography.headlineLarge.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold),
            )
        }

        VSpacing(12.dp)

        AnimationItemContent(showDescription) {
            // A fixed 80 dp height keeps the media at the same vertical position whatever the
            // length of the subtitle.
            Text(
                modifier = Modifier.height(80.dp),
                text = item.subTitle,
                style = AppTextStyle.typography.bodyLarge,
                fontWeight = FontWeight.Normal,
                color = AppColor.white.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
            )
        }

        AnimationItemContent(showImage) {
            // The video plays a bundled asset, so item.image is ignored on the video page.
            if (isVideo) {
                VideoPlayerIntro(
                    modifier = Modifier.padding(vertical = 20.dp),
                    url = "file:///android_asset/videos/video_intro.mp4",
                )
            } else {
                AsyncImage(
                    modifier = Modifier.padding(vertical = 20.dp),
                    model = item.image,
                    contentDescription = null
                )
            }
        }
    }
}


@OptIn(ExperimentalPagerApi::class, ExperimentalPermissionsApi::class)
@Composable
fun IntroV1Screen(navController: NavHostController, model: IntroViewModel = hiltViewModel()) {
    val uiState by model.viewState.collectAsStateWithLifecycle()
    // Set by the last page's button and cleared by the dialog's callbacks; the dialog receives
    // this state object itself.
    val showRating = remember { mutableStateOf(false) }
    // Acts as a one-shot trigger: the page 2 button sets it true and the effect keyed on it resets
    // it after requesting permissions, so a later press sets it true again and re-runs the effect.
    val isCheckGps = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    // Hidden on page 3 while the location request is posted, and shown again by the page 4 reveal,
    // so the button reappears about 4 seconds after that page opens.
    var showButton by remember { mutableStateOf(false) }
    var showTitle by remember { mutableStateOf(false) }
    var showDescription by remember { mutableStateOf(false) }
    var showImage by remember { mutableStateOf(false) }
    // The cast requires the screen to run inside MainActivity; in any other host it throws
    // ClassCastException.
    val context = LocalContext.current as MainActivity
    // Each image path is built by putting the page number, 1 to 5, into the #INDEX placeholder, so
    // the list order matches the asset numbering.
    val introItems = listOf(
        IntroItem(
            "file:///android_asset/images/img_bg_intro_v1_#INDEX.png".replace("#INDEX", "1"),
            "Hyper-local forecast",
            "Stay up to date wherever you are. Get the most accurate weather forecast and timely alerts by sharing your device location.",
        ),
        IntroItem(
            "file:///android_asset/images/img_bg_intro_v1_#INDEX.png".replace("#INDEX", "2"),
            "Share your location",
            "Clime will deliver the most accurate forecast for your location",
        ),
        IntroItem(
            "file:///android_asset/images/img_bg_intro_v1_#INDEX.png".replace("#INDEX", "3"),
            "Share your location",
            "Clime will request your location every time you open the app in order to provide accurate forecast",
        ),
        IntroItem(
            "file:///android_asset/images/img_bg_intro_v1_#INDEX.png".replace("#INDEX", "4"),
            "Share your location",
            "Clime will deliver updates only for the locations added manually",
        ),
        IntroItem(
            "file:///android_asset/images/img_bg_intro_v1_#INDEX.png".replace("#INDEX", "5"),
            "Help Us growth",
            "We're thrilled you're enjoying the app! Your rating is what keeps us going.",
        )
    )
    val localizationManager: LocalizationManager = LocalLocalizationManager.current
    // Tracks coarse and fine location together; allPermissionsGranted is true only when both are
    // granted.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )
    val coroutineScope = rememberCoroutineScope()
    // Starts at page 0, so the first page's staged reveal runs on entry.
    val pagerState = rememberPagerState()


    // Re-runs every time the page changes, including the first composition at page 0.
    LaunchedEffect(pagerState.currentPage) {
        // Page 2 hides the animated parts again, so they are hidden when page 4 opens and the
        // reveal replays there instead of showing at once.
        if (pagerState.currentPage == 2) {
            showTitle = false
            showDescription = false
            showImage = false
        }
        // The first and last pages reveal their content step by step
        if (pagerState.currentPage == 0 || pagerState.currentPage == 4) {
            // The reveal runs in the screen's coroutine scope rather than this effect's scope, so
            // it carries on to the end even after the page key changes. Each step waits one
            // second: title at 1 s, description at 2 s, image at 3 s, button at 4 s.
            coroutineScope.launch {
                delay(1000)
                showTitle = true
                delay(1000)
                showDescription = true
                delay(1000)
                showImage = true
                delay(1000)
                showButton = true

            }

        }
        // Logs the page index on every page change, with false as the second argument.
        AnalyticHelper.eventIntroSellect(pagerState.currentPage, false)
    }
    LaunchedEffect(isCheckGps.value) {
        // Only asks when at least one of the two permissions is missing. The flag is cleared only
        // inside this branch, so when both are already granted it stays true.
        if (isCheckGps.value && !multiplePermissionsState.allPermissionsGranted) {
            multiplePermissionsState.launchMultiplePermissionRequest()
            model.postAction(IntroAction.PermissionRequest)
            isCheckGps.value = false
        }
    }

    // Keyed on the granted state, so it also fires on first composition if both permissions were
    // granted earlier, not only right after the dialog.
    LaunchedEffect(multiplePermissionsState.allPermissionsGranted) {
        if (multiplePermissionsState.allPermissionsGranted) {
            AppUtil.checkAndRequestGps(context)
        }
    }
    // Screen height in dp, used to size the static page images.
    val heightScreen = LocalConfiguration.current.screenHeightDp
    BaseView(topBar = {}) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColor.color02B),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Turning off user scrolling means the page changes only through animateScrollToPage
            // in the button handler.
            HorizontalPager(
                count = introItems.size,
                state = pagerState,
                userScrollEnabled = false
            ) { page ->
                val item = introItems[page]

                // Only the first and last pages use the animated layout, and of those only page 0
                // plays the video.
                if (page == 0 || page == 4) {
                    AnimationPageIntro(
                        item,
                        isVideo = page == 0,
                        showTitle = showTitle,
                        showDescription = showDescription,
                        showImage = showImage
                    )
                } else
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VSpacing(50.dp)
                        Text(
                            textAlign = TextAlign.Center,
                            text = item.title,
                            style = AppTextStyle.typography.headlineLarge.copy(
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            ),
                        )

                        VSpacing(12.dp)
                        Text(
                            modifier = Modifier.height(80.dp),
                            text = item.subTitle,
                            style = AppTextStyle.typography.bodyLarge,
                            fontWeight = FontWeight.Medium,
                            color = AppColor.white.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                        )

                        // Half the screen height, e.g. 400 dp on an 800 dp screen, so the image
                        // height scales with the device.
                        AsyncImage(
                            modifier = Modifier.height((heightScreen.toFloat() / 2).dp),
                            model = item.image,
                            contentDescription = null
                        )
                    }
            }

            // The indicator appears only on the middle pages 1 to 3, never on the first or last
            // page.
            if (pagerState.currentPage != 0 && pagerState.currentPage != introItems.size - 1)
                Row(
                    modifier = Modifier
                        .padding(top = AppDimens.regularSpacing)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColor.color732)
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Draws size − 2 = 3 dots for the middle pages. A dot is white when
                    // currentPage − 1 equals its index, so page 1 lights dot 0 and page 3 lights
                    // dot 2.
                    repeat(introItems.size - 2) {
                        Box(
                            modifier = Modifier
                                .padding(3.dp)
                                .clip(CircleShape)
                                .background(
                                    if (pagerState.currentPage - 1 == it) Color.White
                                    else Color.White.copy(alpha = 0.3f), CircleShape
                                )
                                .size(4.dp)
                        )
                    }
                }

            VSpacing(AppDimens.regularSpacing)
            // "Done" only on index size − 1, the rating page; every other page reads "Continue".
            val buttonText =
                if (pagerState.currentPage == introItems.size - 1)
                    "Done"
                else "Continue"

            AnimationItem(visible = showButton) {
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .border(
                            1.dp,
                            Brush.linearGradient(listOf(AppColor.colorEFF, AppColor.color3B9)),
                            RoundedCornerShape(12.dp)
                        )
                        .clickableSingle {
                            // The page checks below read currentPage before the scroll at the end
                            // of this block, so on page 3 the delay does not change which branch
                            // runs.
                            coroutineScope.launch {
                                // Hides the button and waits 300 ms before posting the location
                                // request with the activity context; the pager moves to page 4
                                // only after that.
                                if (pagerState.currentPage == 3) {
                                    showButton = false
                                    delay(300)
                                    model.postAction(IntroAction.GetCurrentLocation(context))
                                }
                                // Sets the trigger that runs the permission effect while the pager
                                // moves on to page 3.
                                if (pagerState.currentPage == 2) {
                                    isCheckGps.value = true
                                }
                                // Advances by exactly one page; on the last page it logs analytics
                                // and shows the rating dialog instead.
                                if (pagerState.currentPage < introItems.size - 1) {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                } else {
                                    onDoneIntro { showRating.value = true }
                                }
                            }
                        }
                        .padding(vertical = 12.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.button.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

        }
    }
    // Both dialog outcomes pop the intro route (inclusive, so it leaves the stack)
    // and then open home.
    if (showRating.value) {
        DialogRatingBasic(
            showRating,
            {
                showRating.value = false
                navController.popBackStack(ScreenName.IntroScreen.route, true)
                navController.navigate(ScreenName.HomeScreen.route)
            },
            {
                // Opens the store URL as a new task. Any failure to start it, such as no app to
                // handle the link, is only printed, and navigation to home still goes ahead.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppEnvConfig.playStoreUrl))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                navController.popBackStack(ScreenName.IntroScreen.route, true)
                navController.navigate(ScreenName.HomeScreen.route)
            },
        )
    }
    // Shows the loading overlay and passes it the state itself.
    if (loading.value) {
        LoadingIndicator(loading)
    }
}

/**
 * Logs the rating analytics event before calling the callback that shows the dialog.
 */
private fun onDoneIntro(showRatingDialog: () -> Unit) {
    AnalyticHelper.showRating()
    showRatingDialog()
}
