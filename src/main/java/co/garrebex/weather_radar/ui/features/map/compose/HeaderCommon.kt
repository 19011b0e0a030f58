/*
 * Builds the map screen header: a top row with a search pill, a share button and, only for
 * non-premium users, a crown button, plus, in dark theme only, a second row with the selected-map
 * dropdown chip and an optional AI forecast button. Forecast, map and premium state come from
 * three view models whose flows are collected with lifecycle awareness, so new emissions recompose
 * the header. Taps call the caller's callbacks or navigate through cusNavigate, in some cases
 * after logging an analytics event. One infinite transition drives a shimmer sweep over the AI
 * button, and it runs whether or not that button is shown.
 */
package co.garrebex.weather_radar.ui.features.map.compose

import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.forecast.ForecastViewModel
import co.garrebex.weather_radar.ui.features.map.MapViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil3.compose.AsyncImage
import icons.IconType
import icons.IconView
import modifiers.clickAble

/**
 * The view models default to hiltViewModel(), scoped to the current ViewModelStoreOwner such as
 * the navigation back-stack entry. Callers can pass their own instances so the header shares state
 * with the rest of the screen. Callers supply modifier, navController and notificationClick; the
 * other parameters have defaults, and isDarkTheme decides both the styling and whether the second
 * row exists.
 */
@Composable
fun HeaderCompose(
    modifier: Modifier,
    navController: NavController,
    menuClick: () -> Unit = {},
    isDarkTheme: Boolean = true,
    forecastViewModel: ForecastViewModel = hiltViewModel(),
    storeKitViewModel: AppPremiumViewModel = hiltViewModel(),
    mapViewModel: MapViewModel = hiltViewModel(),
    notificationClick: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // is read through .value lower down, so each new view state recomposes the parts that read it.
    val forecastState =
        forecastViewModel.viewState.collectAsStateWithLifecycle()
    val mapState = mapViewModel.viewState.collectAsStateWithLifecycle()
    // Only the isPremium flag is kept, as a plain Boolean. A new emission still recomposes this
    // function because the State's value is read right here.
    val isPremium =
        storeKitViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val localizationManager = LocalLocalizationManager.current

    // Animation for shimmer effect
    val infiniteTransition = rememberInfiniteTransition("Shimmer Transition")
    // Moves linearly from -300 to 300 over 1500 ms, then jumps back to -300. The shimmer brush
    // below spans x from this value to this value plus 300 px. At 750 ms the value is 0, so the
    // bright middle stop sits near x = 150 px. The value is read in this composable, so the header
    // recomposes on every animation frame.
    val translateAnimation by infiniteTransition.animateFloat(
        initialValue = -300f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing), repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer Animation"
    )

    // Shimmer brush effect
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
        start = Offset(translateAnimation, 0f),
        end = Offset(translateAnimation + 300f, 0f)
    )
    // Builds the shader lazily for the size it is drawn at. The radius is half the larger side: a
    // 120 by 36 px button gets a radius of 60 px, centred. With stops at 0 and 0.95, colorC0FF
    // fills everything from 95% of the radius outward.
    val radialGradient = object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val biggerDimension = maxOf(size.width, size.height)
            return RadialGradientShader(
                colors = listOf(AppColor.color7F6, AppColor.colorC0FF),
                center = size.center,
                radius = biggerDimension / 2f,
                colorStops = listOf(0f, 0.95f)
            )
        }
    }

    // Stacks the top row and, in dark theme, the dropdown row. The caller's modifier applies to
    // the whole header.
    Column(modifier = modifier) {
        // Fixed 36 dp height; the share and crown buttons fill this height and use a 1:1 aspect
        // ratio, so they become 36 dp squares.
        Row(
            modifier = Modifier
                .height(36.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // weight(1f, true) gives the search pill all the width left after the square buttons.
            // clip comes before background, so the RectangleShape fill is still cut to the 12 dp
            // corners. The border shows only in light theme, as 10% white; in dark theme it is
            // transparent. Tapping anywhere on the pill opens the search screen.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, true)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(
                            1.dp,
                            if (!isDarkTheme) AppColor.white.copy(alpha = 0.1f) else AppColor.transparent
                        ),
                        RoundedCornerShape(12.dp)
                    )
                    .background(
                        if (isDarkTheme) AppColor.colorF3B else AppColor.colorF1F.copy(
                            alpha = 0.3f
                        ), RectangleShape
                    )
                    .clickAble { navController.cusNavigate(ScreenName.SearchScreen) }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = "file:///android_asset/icons/ic_search.png",
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                8.dp.HSpacing()
                // The hint is a localization key taken from the forecast weather data. Until
                // weatherData is present, an empty key is passed to getLocalized. The weight
                // pushes the notification icon to the pill's trailing edge.
                Text(
                    text = localizationManager.getLocalized(
                        forecastState.value.weatherData?.hintSearch ?: ""
                    ),
                    modifier = Modifier.weight(1f, true),
                    style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.Normal)
                )
                // This icon sits inside the pill that navigates to search, but it has its own
                // click handler that calls notificationClick.
                AsyncImage(
                    model = "file:///android_asset/icons/ic_notification_on.png",
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .clickAble {
                            notificationClick.invoke()
                        },
                )
            }

            8.dp.HSpacing()

            // Uses the same rounded, theme-dependent border and fill as the search pill. The 8 dp
            // padding insets the image inside its 36 dp square.
            AsyncImage(
                model = "file:///android_asset/icons/ic_map_upload.png",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(
                            1.dp,
                            if (!isDarkTheme) AppColor.white.copy(alpha = 0.1f) else AppColor.transparent
                        ),
                        RoundedCornerShape(12.dp)
                    )
                    .background(
                        if (isDarkTheme) AppColor.colorF3B else AppColor.colorF1F.copy(
                            alpha = 0.3f
                        ), RectangleShape
                    )
                    .clickAble {
                        // The share analytics event is logged before navigating to the share
                        // screen.
                        AnalyticHelper.shareApp()
                        navController.cusNavigate(ScreenName.ShareScreen)
                    }
                    .padding(8.dp),
            )
            // The spacer and the crown are guarded by the same isPremium check. For premium users,
            // both disappear and the share button sits at the row's end without a trailing gap.
            if (!isPremium) {
                8.dp.HSpacing()
            }
            if (!isPremium) {
                AsyncImage(
                    model = "file:///android_asset/icons/ic_crown.png",
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .border(
                            BorderStroke(
                                1.dp,
                                if (!isDarkTheme) AppColor.white.copy(alpha = 0.1f) else AppColor.transparent
                            ),
                            RoundedCornerShape(12.dp)
                        )
                        .background(
                            if (isDarkTheme) AppColor.colorF3B else AppColor.colorF1F.copy(
                                alpha = 0.3f
                            ), RectangleShape
                        )
                        .clickAble { navController.cusNavigate(ScreenName.SubscriptionScreen) }
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                )
            }
        }
        // The whole second row is dark-theme only; in light theme the header is just the top row.
        if (isDarkTheme) {
            8.dp.VSpacing()
        }
        if (isDarkTheme) {
            // SpaceBetween places the map chip at the start and the AI button at the end. When the
            // AI button is hidden, the chip stays at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The chip is sized to its content. A tap hands control to the caller through
                // menuClick; it does not navigate.
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColor.colorF3B, RectangleShape)
                        .clickAble { menuClick() }
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The model is whatever the selected map supplies as backgroundIcon and is
                    // passed straight to Coil. It is clipped to 4 dp corners at 20 dp.
                    AsyncImage(
                        model = mapState.value.mapSellected.backgroundIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp)),
                    )

                    8.dp.HSpacing()

                    // When the selected map has no titleSellect, the "cloud" key is localized
                    // instead.
                    Text(
                        localizationManager.getLocalized(
                            mapState.value.mapSellected.titleSellect ?: "cloud"
                        ), style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                    )
                    12.dp.HSpacing()
                    IconView(icon = IconType.Dropdown, size = 16, tint = AppColor.white)
                }
                // The AI button appears only when this remote config flag is true at composition
                // time.
                if (RemoteConfigService.isShowAIChat) {
                    // The Box lets the shimmer overlay use matchParentSize, so it takes exactly
                    // the button's size. It is drawn after the Row, so it sits on top of the
                    // button.
                    Box {
                        // A five-colour linear gradient used only for the 3 dp border. With no
                        // start or end given, it runs corner to corner across the border's bounds.
                        val gradient = Brush.linearGradient(
                            listOf(
                                AppColor.colorC38,
                                AppColor.color32C,
                                AppColor.color88C,
                                AppColor.color3F7,
                                AppColor.colorDF7
                            )
                        )
                        // No clip is applied here. Instead, the background and border each take
                        // the 12 dp rounded shape so their corners match the shimmer overlay's
                        // shape.
                        Row(
                            modifier = Modifier
                                .height(36.dp)
                                .border(3.dp, gradient, RoundedCornerShape(12.dp))
                                .background(
                                    radialGradient,
                                    RoundedCornerShape(12.dp)
                                )
                                .clickAble {
                                    // The AI chat analytics event is logged before navigating to
                                    // the chat screen.
                                    AnalyticHelper.showAIChat()
                                    navController.cusNavigate(ScreenName.ChatAiScreen)
                                }
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // No size modifier is set, so the icon keeps its intrinsic size within
                            // the 36 dp row.
                            AsyncImage(
                                model = "file:///android_asset/icons/ic_ai_forecast.png",
                                contentDescription = null,
                            )
                            4.dp.HSpacing()
                            Text(
                                localizationManager.getLocalized("ai_forecast"),
                                style = AppTextStyle.typography.titleSmall.copy(
                                    fontWeight = FontWeight.SemiBold,
                                )
                            )
                        }
                        // Shimmer overlay sweeping horizontally across the button
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(
                                    brush = shimmerBrush,  // Apply the shimmer effect
                                    shape = RoundedCornerShape(12.dp)
                                )
                        )
                    }
                }
            }
        }
    }
}
