/*
 * Builds the menu screen in Jetpack Compose: a premium header card, one rounded card of menu rows,
 * and a dialog that reports the result of a purchase restore. MenuScreen collects two flows, the
 * menu view state from MenuViewModel and the store state from AppPremiumViewModel, and recomposes
 * whenever either emits. A tap on a row is dispatched on that row's MenuType to an external
 * intent, the Play in-app review flow, an email, or a Restore action posted back to the view
 * model. A finished restore comes back as state.restoreDone, which opens RestoreDoneCompose
 * through a MutableState flag that the screen and the dialog share.
 */
@file:JvmName("MenuScreenKt")

package co.garrebex.weather_radar.ui.features.menu

import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.menu.compose.MenuType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.res.AppDimens
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.clickableSingle
import co.garrebex.weather_radar.util.getInformationSystem
import co.garrebex.weather_radar.util.sendEmail
import com.google.android.play.core.review.ReviewManagerFactory
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Row of the grouped menu card. The icon goes to AsyncImage inside the 32dp icon box and title
 * is the visible label. shape clips the whole row, while bgColor fills only the icon box, since
 * the row background is fixed.
 */
@Composable
private fun ItemBase(
    icon: String,
    title: String,
    shape: RoundedCornerShape = RoundedCornerShape(16.dp),
    bgColor: Color
) {
    // Modifier order matters here: the background comes after clip, so the fill follows the
    // rounded shape, and padding comes after background, so the 10dp inset is painted too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColor.Color732)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon string is the Coil model for AsyncImage. Clip before background keeps the
        // bgColor square rounded at 8dp, and the trailing padding insets the image 4dp inside that
        // colored box.
        AsyncImage(
            icon,
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(bgColor)
                .padding(4.dp),
            contentDescription = null
        )
        HSpacing(8.dp)
        Text(
            text = title,
            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W500)
        )
        // The weight-1 spacer takes all leftover width, so the trailing glyph sits at the end edge
        // whatever the title length.
        Spacer(modifier = Modifier.weight(1F))
        // The glyph is a Font Awesome solid icon chosen by code point. It has no click handler of
        // its own; the caller in MenuScreen makes the whole row clickable.
        FaIcon(
            faIcon = FaIconType.SolidIcon(0xf105),
            tint = AppColor.White.copy(alpha = 0.5f)
        )
    }
}

/**
 * Entry screen for the menu. Both view models default to Hilt-provided instances, and navigator is
 * used only to open the subscription screen from the header.
 */
@Composable
fun MenuScreen(
    navigator: DestinationsNavigator,
    menuViewModel: MenuViewModel = hiltViewModel(),
    premiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every emission. isPremium is recomputed on each
    // recomposition, so the header and the support label follow the store state live.
    val state by menuViewModel.viewState.collectAsState()
    val storekitState by premiumViewModel.storekitStateFlow.collectAsState()
    val isPremium = storekitState.isPremium

    // The screen must be hosted in MainActivity, because the cast throws ClassCastException in any
    // other context. The activity is also what launchReviewFlow and the intents below receive.
    val context = LocalContext.current as MainActivity
    // remember keeps the flag across recompositions. The restore effect sets it and
    // RestoreDoneCompose clears it.
    val dialogRestoreState = remember { mutableStateOf(false) }
    // Used only by the in-app review branch of the Rating row.
    val manager = ReviewManagerFactory.create(context)

    // The scope is tied to this composition, so a review request still waiting on await is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The key never changes, so this runs once each time MenuScreen enters composition and posts
    // Restore(true) before any user tap.
    LaunchedEffect(true) {
        menuViewModel.postAction(MenuAction.Restore(true))
    }

    // Show the restore result dialog once a restore has finished
    LaunchedEffect(state.restoreDone) {
        // null means no restore has finished yet. Because the effect is keyed on restoreDone, it
        // reruns only when the value changes. Either non-null outcome opens the dialog, and
        // RestoreDoneCompose picks the message from the same value.
        if (state.restoreDone != null) {
            if (state.restoreDone == true) {
                dialogRestoreState.value = true
            } else {
                dialogRestoreState.value = true
            }
        }
    }

    // The dialog is placed after the Column inside BaseView, so it is composed only while the flag
    // is set.
    BaseView {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .background(AppColor.Color91E)
                    .padding(horizontal = 20.dp)
            ) {
                // Three separate spacer items add three times AppDimens.regularSpacing of top gap
                // before the header.
                item {
                    VSpacing(AppDimens.regularSpacing)
                }
                item {
                    VSpacing(AppDimens.regularSpacing)
                }
                item {
                    VSpacing(AppDimens.regularSpacing)
                }

                // Header
                item {
                    // Tapping the header opens the subscription screen only for non-premium users.
                    // For premium users the click handler does nothing.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle {
                                if (!isPremium) {
                                    navigator.navigate(
                                        SubscriptionScreenDestination(
                                            SubscriptionArg("MENU", "MENU")
                                        )
                                    )
                                }
                            },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The asset image sets the header size, because FillWidth scales it to the
                        // full width while keeping its aspect ratio. The Column below is overlaid
                        // on it and centered vertically at the start edge by the Box's CenterStart
                        // alignment.
                        AsyncImage(
                            "file:///android_asset/images/img_setting_header.png",
                            modifier = Modifier.fillMaxWidth(), contentDescription = null,
                            contentScale = ContentScale.FillWidth
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Non-premium users see the sales title and premium users see the VIP
                            // text. The same isPremium value also hides the call-to-action pill
                            // further down.
                            Text(
                                text = stringResource(if (!isPremium) R.string.setting_header_title else R.string.you_are_vip_user),
                                style = AppTextStyle.typography.bodySmall.copy(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.W700
                                )
                            )
                            VSpacing(AppDimens.smallSpacing)
                            // One line per premium feature entry. An empty list leaves only the
                            // two AppDimens.smallSpacing spacers.
                            for (index in 0 until state.listDesPremium.size) {
                                // item.title is passed to stringResource, so each entry must carry
                                // a valid string resource id, while item.icon goes to Coil as an
                                // image model.
                                val item = state.listDesPremium[index]
                                Row(
                                    modifier = Modifier.padding(vertical = 2.dp)
                                ) {
                                    AsyncImage(item.icon, null)
                                    HSpacing(AppDimens.tinySpacing)
                                    Text(
                                        text = stringResource(item.title),
                                        style = AppTextStyle.typography.titleSmall
                                    )
                                }
                            }
                            VSpacing(AppDimens.smallSpacing)

                            // The pill only draws a prompt. The tap target is the whole header Box
                            // above.
                            if (!isPremium) {
                                Row(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(AppColor.Black)
                                        .padding(horizontal = 12.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.setting_header_detail),
                                        style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.W700)
                                    )
                                    HSpacing(AppDimens.smallSpacing)
                                    FaIcon(
                                        faIcon = FaIconType.SolidIcon(0xf105),
                                        tint = AppColor.White
                                    )
                                }
                            }
                        }
                    }
                }

                item {
                    VSpacing(AppDimens.regularSpacing)
                }

                // Item base
                item {
                    VSpacing(12.dp)
                    // All rows sit in a single lazy item, so the list is composed as one block and
                    // looks like one card because of the per-index corner shapes.
                    for (index in 0 until state.listItemMenu.size) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickableSingle {
                                    // The row is matched by its MenuType. Types with no branch
                                    // fall through to the empty else and a tap does nothing.
                                    when (state.listItemMenu[index].type) {
                                        MenuType.Rating -> {
                                            // Play Store page unless the in-app review is enabled remotely
                                            if (!RemoteConfigService.isRatingInApp) {
                                                // The suffix begins with '&', so it is joined onto a
                                                // playStoreUrl that already has a query string.
                                                val url = AppEnvConfig.playStoreUrl + "&reviewId=0"
                                                try {
                                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                                    // If no app can handle the URL, the
                                                    // ActivityNotFoundException is caught and only
                                                    // printed.
                                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                    ContextCompat.startActivity(context, intent, null)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            } else {
                                                // requestReviewFlow returns a Play Task that await
                                                // suspends on. launchReviewFlow then needs the
                                                // Activity, and its own Task is not awaited. Any
                                                // failure in either step is printed and otherwise
                                                // ignored.
                                                scope.launch {
                                                    try {
                                                        val reviewInfo = manager.requestReviewFlow().await()
                                                        manager.launchReviewFlow(context, reviewInfo)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }

                                        MenuType.Restore -> {
                                            // The row posts Restore() with its default argument,
                                            // while the launch effect and the dialog's OK button
                                            // post Restore(true).
                                            menuViewModel.postAction(MenuAction.Restore())
                                        }

                                        MenuType.ContactUs -> {
                                            // The version name comes from the installed package.
                                            // For a premium user the subject reads "[Android]
                                            // <appName> <versionName> - Premium Support", with the
                                            // device details from getInformationSystem as the
                                            // body.
                                            val packageInfo = context.packageManager
                                                .getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                                            val supportType = if (isPremium) "Premium Support" else "Support"
                                            context.sendEmail(
                                                "[Android] ${AppEnvConfig.appName} ${packageInfo.versionName} - $supportType",
                                                context.getInformationSystem()
                                            )
                                        }

                                        MenuType.ShareApp -> {
                                            // ACTION_SEND is started directly, without a chooser.
                                            // The shared text is a store link built from this
                                            // app's package name.
                                            try {
                                                val packageName = context.packageName
                                                val intent = Intent()
                                                intent.action = Intent.ACTION_SEND
                                                intent.putExtra(
                                                    Intent.EXTRA_TEXT,
                                                    "Check out the App at: https://play.google.com/store/apps/details?id=$packageName"
                                                )
                                                intent.type = "text/plain"
                                                context.startActivity(intent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        MenuType.TermOfService -> {
                                            try {
                                                // Opens the terms page in whatever app handles
                                                // ACTION_VIEW. A missing handler is caught and
                                                // printed, as in the other link rows.
                                                val intent = Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("http://company.example/policies/#tos")
                                                )
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                ContextCompat.startActivity(context, intent, null)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        MenuType.PrivacyPolicy -> {
                                            try {
                                                // Follows the same pattern as the terms row, with
                                                // the privacy page URL.
                                                val intent = Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("http://company.example/policies")
                                                )
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                ContextCompat.startActivity(context, intent, null)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        else -> {}
                                    }
                                }
                        ) {
                            // Corners depend on the index. With four rows, index 0 gets 16dp top
                            // corners, index 3 gets 16dp bottom corners, and indices 1 and 2 stay
                            // square. With one row, index 0 is both first and last, so all four
                            // corners are rounded.
                            ItemBase(
                                state.listItemMenu[index].icon,
                                stringResource(state.listItemMenu[index].title),
                                RoundedCornerShape(
                                    topStart = if (index == 0) 16.dp else 0.dp,
                                    topEnd = if (index == 0) 16.dp else 0.dp,
                                    bottomEnd = if (index == state.listItemMenu.size - 1) 16.dp else 0.dp,
                                    bottomStart = if (index == state.listItemMenu.size - 1) 16.dp else 0.dp
                                ),
                                AppColor.ColorA5D
                            )
                            // A divider goes after every row except the last, so n rows get n-1
                            // dividers and none below the card's rounded bottom.
                            if (index != state.listItemMenu.size - 1) {
                                HorizontalDivider(
                                    thickness = 0.5.dp,
                                    color = AppColor.White.copy(alpha = 0.2f)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Dialog restore
        if (dialogRestoreState.value) {
            // The OK button posts Restore(true), the same action as on first composition.
            // Dismissing the dialog any other way posts nothing.
            RestoreDoneCompose(
                dialogRestoreState = dialogRestoreState,
                restoreDone = state.restoreDone,
                done = { menuViewModel.postAction(MenuAction.Restore(true)) }
            )
        }
    }
}

/**
 * Modal showing the restore outcome. It owns no state: it clears the caller's flag to close
 * itself, and done lets the caller react to OK.
 */
@Composable
fun RestoreDoneCompose(
    dialogRestoreState: MutableState<Boolean>,
    restoreDone: Boolean?,
    done: () -> Unit
) {
    // A back press or a tap outside only clears the flag and skips done, so the view model hears
    // nothing.
    Dialog(onDismissRequest = { dialogRestoreState.value = false }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColor.Color465)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only true shows the VIP message. Both false and null show the no-purchase message.
            Text(
                text = stringResource(if (restoreDone == true) R.string.youre_vip_use else R.string.you_dont_have_any_purchase),
                style = AppTextStyle.typography.bodySmall.copy(
                    color = AppColor.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W800
                )
            )
            VSpacing(AppDimens.regularSpacing)
            Text(
                text = stringResource(R.string.ok),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickableSingle {
                        // The flag is cleared before done runs, so the dialog closes even if the
                        // posted action changes state.restoreDone again.
                        dialogRestoreState.value = false
                        done()
                    }
                    .background(Brush.linearGradient(listOf(AppColor.Color1FF, AppColor.Color2FF)))
                    .padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.bodySmall.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
