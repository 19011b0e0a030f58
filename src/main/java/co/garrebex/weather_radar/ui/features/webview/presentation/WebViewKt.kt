/*
 * Builds the radar map screen: a web view held in WebViewModel fills the screen, and Compose
 * panels float over it. WebView collects the view model's state and the premium flag, starts the
 * model once, then lays out the top bar, the right-hand panels and, for non-premium users, a
 * remove-ads icon. The right-hand panels report every tap as a PanelMapActionType through one
 * onClick callback. WebView then decides whether that type becomes an overlay action posted to the
 * view model, with haptic feedback, or a bottom sheet handed to its caller. Which icons look
 * active comes only from the listOverlayEnable list in the state, checked through isEnableOverlay.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.destinations.ChatAIViewDestination
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType
import co.garrebex.weather_radar.ui.features.maps.component.getImageBackground
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.webview.component.DynamicAdsIcon
import co.garrebex.weather_radar.ui.features.webview.domain.BottomSheetType
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType
import co.garrebex.weather_radar.ui.features.webview.domain.getSheetType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppImageComponent
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Membership test shared by both panels: an overlay counts as on only while its type is in the
 * list, so an empty list shows every icon dimmed and a duplicate entry changes nothing.
 */
fun isEnableOverlay(
    listOverlayEnable : List<PanelMapActionType>,
    actionType: PanelMapActionType,
) : Boolean {
    return listOverlayEnable.contains(actionType)
}

/**
 * Stacks the map-control panel above the overlay panel with a 50 dp gap. The Notification flag is
 * read from the same list as the overlays, so one list drives the highlighting of both panels.
 * Clicks from both panels go straight to the one onClick, which does the routing.
 */
@Composable
fun HorizontalRightPanelMap(
    modifier: Modifier,
    listOverlayEnable : List<PanelMapActionType>,
    onClick : (PanelMapActionType) -> Unit,
    weatherMapType: WeatherMapType,
) {
    Column(
        modifier = modifier
    ) {

        val isEnableNotification = isEnableOverlay(listOverlayEnable, PanelMapActionType.Notification)
        ChangeMapActionPanel(
            isNotificationEnabled = isEnableNotification,
            onClick = onClick,
            weatherMapType = weatherMapType
        )
        VSpacing(50.dp)
        OverMapActionPanel(
            listOverlayEnable = listOverlayEnable,
            onClick = onClick
        )
    }
}



/**
 * Top bar with up to two entries: a crown that opens the subscription screen for non-premium
 * users, and an AI forecast button shown only when remote config allows it. SpaceEvenly centers
 * whichever entries remain, so hiding the crown leaves the AI button alone in the middle, and with
 * both hidden the 40 dp row stays empty.
 */
@Composable
private fun VerticalTopPanelMap(
    isPremium : Boolean,
    navigator: DestinationsNavigator,
    modifier: Modifier,
) {
    // Radial background of the AI forecast button, sized to the larger side
    val largeRadialGradient = object : ShaderBrush() {
        // Called with the size of the drawn area. For a 200×40 px button the radius is 100 px
        // around (100, 20), so the gradient spans the long side, and with stops at 0 and 0.95 the
        // second color is solid from 95 px outward.
        override fun createShader(size: Size): Shader {
            val biggerDimension = maxOf(size.height, size.width)
            return RadialGradientShader(
                colors = listOf(AppColor.color7F6, AppColor.colorC0FF),
                center = size.center,
                radius = biggerDimension / 2f,
                colorStops = listOf(0f, 0.95f)
            )
        }
    }

    // A single infinite transition drives the shimmer. Its value is read during composition by
    // shimmerGradient below, so the bar recomposes on every animation frame while it is shown.
    val infiniteTransition = rememberInfiniteTransition("Shimmer Transition")

    // Tạo hiệu ứng dịch chuyển gradient
    val translateAnim = infiniteTransition.animateFloat(
        initialValue = -300f, // Điểm bắt đầu
        targetValue = 300f,   // Điểm kết thúc
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500, // Thời gian hiệu ứng
                easing = LinearEasing  // Kiểu chuyển động
            ),
            repeatMode = RepeatMode.Restart // Lặp lại liên tục
        ),
        label = "Shimmer Animation"
    )

    // Gradient cho hiệu ứng shimmer
    val shimmerGradient = Brush.linearGradient(
        colors = listOf(
            Color.Transparent,
            Color.White.copy(alpha = 0.6f), // Màu sáng nhẹ
            Color.Transparent
        ),
        start = Offset(translateAnim.value, 0f),
        end = Offset(translateAnim.value + 300f, 0f)
    )


    Row(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable comes before padding, so the 8 dp inner padding is part of the tap area;
        // clip and background before it give the tile its rounded 12 dp corners.
        if (!isPremium) AsyncImage(
            model = "file:///android_asset/icons/ic_crown.png",
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(color = AppColor.colorF3B)
                .clickable(
                    interactionSource = null,
                    indication = null,
                ) {
                    // The two strings tag where the subscription screen was opened from; the
                    // remove-ads icon in WebView passes REMOVE_ADS instead of HOME.
                    navigator.navigate(
                        SubscriptionScreenDestination(
                            SubscriptionArg("HOME", "USER_ACTION")
                        )
                    )
                }
                .padding(horizontal = 8.dp, vertical = 8.dp)
        )

        // When remote config disables it, the whole AI button is left out, including its shimmer
        // overlay and analytics call.
        if (RemoteConfigService.isShowAIChat()) {
            Box {
                // A horizontal gradient through five theme colors, used only for the 3 dp outline
                // of the AI button.
                val borderBrush = Brush.linearGradient(
                    colors = listOf(
                        AppColor.colorC38,
                        AppColor.color32C,
                        AppColor.color88C,
                        AppColor.color3F7,
                        AppColor.colorDF7
                    )
                )

                // Border and background use the same 12 dp shape, so the radial fill and the
                // gradient outline share their corners. Padding follows the clickable, so the
                // whole button including its padding is the tap target.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .border(
                            width = 3.dp,
                            brush = borderBrush,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(
                            brush = largeRadialGradient,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .clickable(
                            interactionSource = null,
                            indication = null,
                        ) {
                            // Each tap first logs the AI chat event, then opens the chat
                            // destination.
                            AnalyticHelper.showAIChat()
                            navigator.navigate(ChatAIViewDestination)
                        }
                        .padding(start = 8.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = "file:///android_asset/icons/ic_ai_forecast.png",
                        contentDescription = null
                    )
                    HSpacing(4.dp)
                    Text(
                        text = stringResource(R.string.ai_forecast),
                        style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.W500)
                    )
                }

                // Sized to the button through matchParentSize and drawn after it, so it paints on
                // top with the same rounded shape. The shimmer brush is a 300 px band: at
                // translateAnim 0 it runs from x 0 to 300 with its brightest point at 150. At -300
                // it lies wholly left of the box, and past each end the clamped transparent colors
                // leave the button untouched.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = shimmerGradient,
                            shape = RoundedCornerShape(12.dp)
                        )
                )
            }
        }
    }
}

/**
 * Five overlay toggles in a rounded column, each reporting its own type through onClick. An
 * enabled icon takes its own theme color and a disabled one takes white at half alpha. Fire is a
 * Lottie animation; the other four are tinted PNG assets.
 */
@Composable
fun OverMapActionPanel(
    listOverlayEnable: List<PanelMapActionType>,
    onClick: (PanelMapActionType) -> Unit
) {
    val isEnableFire = isEnableOverlay(listOverlayEnable, PanelMapActionType.Fire)
    val isEnableStorm = isEnableOverlay(listOverlayEnable, PanelMapActionType.Storm)
    val isEnableLightning = isEnableOverlay(listOverlayEnable, PanelMapActionType.Lightning)
    val isEnableTornade = isEnableOverlay(listOverlayEnable, PanelMapActionType.Tornado)
    val isEnableEarthquake = isEnableOverlay(listOverlayEnable, PanelMapActionType.Earthquake)
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = AppColor.colorF3B
            )
            .padding(8.dp)
    ) {

        // Fire gets the flag instead of a ColorFilter: FireOverlayIcon shows on and off by
        // changing the animation's dynamic properties itself.
        FireOverlayIcon(
            isEnableFire,
            modifier = Modifier
                .size(24.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Fire)
                }
        )
        // A divider sits between each pair of icons, so the column has four dividers for five
        // toggles.
        DividerPanelComponent()

        // Example: with Storm in the list the icon is tinted color22D; without it, the icon gets
        // the same half-alpha white as every other disabled icon.
        val stormTint = if (isEnableStorm) {
            AppColor.color22D
        } else {
            AppColor.white.copy(alpha = 0.5f)
        }
        AppImageComponent(
            uri = "file:///android_asset/icons/ic_setting_storm.png",
            modifier = Modifier
                .size(24.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Storm)
                },
            colorFilter = ColorFilter.tint(stormTint)
        )
        DividerPanelComponent()

        // The same on/off tint pattern is repeated for lightning, tornado and earthquake, each
        // with its own enabled color.
        val lightningTint = if (isEnableLightning) {
            AppColor.colorB14
        } else {
            AppColor.white.copy(alpha = 0.5f)
        }
        AppImageComponent(
            uri = "file:///android_asset/icons/ic_setting_lightning.png",
            modifier = Modifier
                .size(24.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Lightning)
                },
            colorFilter = ColorFilter.tint(lightningTint)
        )

        DividerPanelComponent()

        val tornadoTint = if (isEnableTornade) {
            AppColor.colorAEFF
        } else {
            AppColor.white.copy(alpha = 0.5f)
        }
        AppImageComponent(
            uri = "file:///android_asset/icons/ic_setting_tornado.png",
            modifier = Modifier
                .size(24.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Tornado)
                },
            colorFilter = ColorFilter.tint(tornadoTint)
        )

        DividerPanelComponent()

        val earthquakeTint = if (isEnableEarthquake) {
            AppColor.color634
        } else {
            AppColor.white.copy(alpha = 0.5f)
        }
        AppImageComponent(
            uri = "file:///android_asset/icons/ic_setting_earthquake.png",
            modifier = Modifier
                .size(24.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Earthquake)
                },
            colorFilter = ColorFilter.tint(earthquakeTint)
        )
    }
}


/**
 * Map controls: change map, search, location and notification. The first icon's uri comes from
 * getImageBackground on the current map type, so it changes with state.weatherMapType. Only the
 * notification icon's look depends on a flag.
 */
@Composable
fun ChangeMapActionPanel(
    isNotificationEnabled : Boolean,
    onClick: (PanelMapActionType) -> Unit,
    weatherMapType : WeatherMapType,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = AppColor.colorF3B
            )
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        AppImageComponent(
            uri = weatherMapType.getImageBackground(),
            modifier = Modifier
                .size(20.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    // ChangeMap is not an overlay type, so in WebView it falls to the branch that
                    // opens a bottom sheet when getSheetType maps it to one.
                    onClick(PanelMapActionType.ChangeMap)
                }
        )
        DividerPanelComponent()

        AppImageComponent(
            uri = "file:///android_asset/icons/ic_map_search.png",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Search)
                }
        )
        DividerPanelComponent()

        AppImageComponent(
            uri = "file:///android_asset/icons/ic_map_location.png",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = null,
                    indication = null,
                ) {
                    // WebView handles Location like an overlay toggle: it is posted to the view
                    // model with haptic feedback and opens no sheet.
                    onClick(PanelMapActionType.Location)
                }
        )
        DividerPanelComponent()

        // Notification stays full white when enabled and drops to half alpha when off, the same
        // dimming the overlay icons use.
        val colorIconNotification = if (isNotificationEnabled) {
            AppColor.white
        } else {
            AppColor.white.copy(alpha = 0.5f)
        }
        AppImageComponent(
            uri = "file:///android_asset/icons/ic_notification_on.png",
            modifier = Modifier
                .size(20.dp)
                .clickable (
                    interactionSource = null,
                    indication = null,
                ) {
                    onClick(PanelMapActionType.Notification)
                },
            colorFilter = ColorFilter.tint(colorIconNotification),
        )
    }
}

/**
 * Plays the fire Lottie asset forever in both states. Only the dynamic properties differ, and the
 * progress state is shared, so toggling does not restart the animation.
 */
@Composable
private fun FireOverlayIcon(
    isEnabled: Boolean,
    modifier: Modifier
) {
    val fireComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("json/ic_fire.json")
    )
    // IterateForever keeps the progress looping for as long as the icon is in composition, whether
    // it is enabled or not.
    val fireProgress by animateLottieCompositionAsState(
        composition = fireComposition,
        iterations = LottieConstants.IterateForever
    )

    // Enabled: tint the whole animation; disabled: dim it
    val enabledProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR,
            Color.Red.toArgb(),
            "**"
        )
    )
    // Both property sets are remembered on every composition, whichever branch runs, so the
    // remember calls keep the same order when isEnabled flips. Lottie opacity runs from 0 to 100,
    // so 50 is half, and the "**" keypath matches every layer.
    val disabledProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.OPACITY,
            50,
            "**"
        )
    )

    // The two branches pass the same composition, progress and modifier; only dynamicProperties
    // changes.
    if (isEnabled) {
        LottieAnimation(
            composition = fireComposition,
            progress = fireProgress,
            modifier = modifier,
            dynamicProperties = enabledProperties
        )
    } else {
        LottieAnimation(
            composition = fireComposition,
            progress = fireProgress,
            modifier = modifier,
            dynamicProperties = disabledProperties
        )
    }
}

/**
 * A 1 dp grey rule, 24 dp wide, with 8 dp of padding above and below, placed between icons in both
 * panels.
 */
@Composable
private fun DividerPanelComponent() {
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .height(1.dp)
            .width(24.dp)
            .background(AppColor.grey)
    )
}
/**
 * Entry composable for the map screen. Both view models default to Hilt instances, and
 * onOpenBottomSheet lets the caller show the sheets, which this screen does not host.
 */
@Composable
fun WebView(
    mapViewModel: WebViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    viewModel: AppPremiumViewModel = hiltViewModel(),
    onOpenBottomSheet: (BottomSheetType) -> Unit,
) {
    val state by mapViewModel.viewState.collectAsStateWithLifecycle()
    // Only isPremium is kept from the store state. Reading .value here still recomposes the screen
    // whenever the flow emits a new state.
    val isPremium = viewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Keyed on Unit, so onInit runs once each time WebView enters composition and not on every
    // recomposition. It receives the current context.
    LaunchedEffect(Unit) {
        mapViewModel.onInit(context)
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The web view instance comes from the view model's state, so nothing is drawn under the
        // panels until the state carries one.
        if (state.webView != null) {
            // factory runs when AndroidView first enters composition and hands back the existing
            // instance. update is empty, so later state changes do not reconfigure the view.
            AndroidView(
                factory = { state.webView!! },
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        enabled = false,
                        interactionSource = null,
                        indication = null,
                    ) { },
                update = { }
            )
        }

        // isPremium is passed through. Inside VerticalTopPanelMap the crown shows only when it is
        // false, so only non-premium users get the upgrade entry.
        VerticalTopPanelMap(
            isPremium = isPremium,
            navigator = navigator,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        )

        // CenterEnd with 12 dp of end padding pins both panels to the middle of the right edge.
        val rightPanelModifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp)
        HorizontalRightPanelMap(
            modifier = rightPanelModifier,
            listOverlayEnable = state.listOverlayEnable,
            onClick = { type ->
                when (type) {
                    // Overlay toggles and Location trigger a long-press haptic and post an
                    // OverlayAction carrying the type and context. The highlight changes only when
                    // the state returns a new listOverlayEnable.
                    PanelMapActionType.Fire,
                    PanelMapActionType.Storm,
                    PanelMapActionType.Lightning,
                    PanelMapActionType.Tornado,
                    PanelMapActionType.Earthquake,
                    PanelMapActionType.Location,
                        -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        mapViewModel.postAction(WebAction.OverlayAction(type, context))
                    }

                    else -> {
                        // Every other type, such as ChangeMap, Search and Notification, opens a
                        // bottom sheet only when getSheetType maps it to one; a type with no sheet
                        // is ignored.
                        if (type.getSheetType() != null) {
                            onOpenBottomSheet(type.getSheetType()!!)
                        }
                    }
                }
            },
            weatherMapType = state.weatherMapType
        )

        // The remove-ads icon is shown only to non-premium users, 116 dp above the bottom-left
        // corner. state.typeAds is passed through as its type, and a tap opens the subscription
        // screen tagged REMOVE_ADS.
        if (!isPremium) {
            val removeAdsModifier = Modifier
                .padding(start = 12.dp, bottom = 116.dp)
                .align(Alignment.BottomStart)
            DynamicAdsIcon(
                type = state.typeAds,
                modifier = removeAdsModifier,
                onClick = { nameEvent ->
                    navigator.navigate(
                        SubscriptionScreenDestination(
                            SubscriptionArg("REMOVE_ADS", "USER_ACTION")
                        )
                    )
                }
            )
        }
    }
}
