/*
 * Hosts a web view created on request by MapViewModel and layers the map controls over it: a
 * precipitation legend at the left, a fire toggle and weather options at the right, a header at
 * the top and a promotion bar at the bottom. Screen data comes from the view model's viewState and
 * the premium flag from AppPremiumViewModel, both collected with lifecycle awareness. Taps go one
 * of two ways. They either post a MapAction to the view model or navigate to SubscriptionScreen.
 * Which one happens depends on the premium flag and on remote ads config. Two remembered booleans
 * decide whether the legend is shown at all and whether it is collapsed or expanded.
 */
package co.garrebex.weather_radar.ui.features.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.global.key
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.map.compose.HeaderCompose
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationBasicHide
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationBasicShow
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationRadarHide
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationRadarShow
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationTempHide
import co.garrebex.weather_radar.ui.features.map.compose.PrecipitationTempShow
import co.garrebex.weather_radar.ui.features.map.domain.MapWeatherOptionType
import co.garrebex.weather_radar.ui.features.map.domain.MapsType
import co.garrebex.weather_radar.ui.features.map.domain.RemoveAdsType
import co.garrebex.weather_radar.ui.features.map.domain.detail
import co.garrebex.weather_radar.ui.features.map.domain.item
import co.garrebex.weather_radar.ui.features.map.domain.nameEvent
import co.garrebex.weather_radar.ui.features.map.domain.typeAds
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import i0.j_2
import l4.b_2
import l4.h
import p.D_2

/**
 * Draws the bottom bar. Non-premium users see one rounded promotion row built from the ads type's
 * icon and localized name, and premium users see only a spacer.
 */
@Composable
fun BottomMapCompose(
    modifier: Modifier,
    subscriptionClick: (String) -> Unit,
    adsType: RemoveAdsType,
    currentLocationClick : () -> Unit,
    isPremium : Boolean
) {
    val localizationManager = LocalLocalizationManager.current
    // With SpaceBetween and a single child, the promotion row or the spacer sits at the start
    // edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (!isPremium) {
            Row(
                modifier = j_2.g(
                    Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .shadow(
                            elevation = 5.dp,
                            spotColor = Color.e
                        )
                        .background(
                            color = AppColor.colorF3B,
                            shape = RectangleShape,
                        )
                ) {
                    // The lambda handed over with the modifier forwards the ads type's event name
                    // to subscriptionClick. In MapView that name becomes the analytics source
                    // before the subscription screen opens.
                    onSubscriptionAdsClick(subscriptionClick,adsType)
                }
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                D_2.a(
                    model = adsType.item().icon,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                )
                HSpacing(8.dp)
                Text(
                    text = localizationManager.getLocalized(adsType.item().name),
                    style = AppTextStyle.typography.titleSmall.copy(
                        fontWeight = FontWeight.W800
                    )
                )
                HSpacing(12.dp)
                b_2.a(
                    icon = h.h,
                    size = 20.dp,
                    tint = AppColor.white
                )
            }
        }else {
            // Keeps the Row non-empty when premium, so the bar then draws nothing visible.
            HSpacing(20.dp)
        }
    }
}



/**
 * Reads MapState and the premium flag as lifecycle-aware state, so recomposition follows both
 * flows. Every map change is requested through weatherView.postAction and never set here directly.
 */
@Composable
fun MapView(
    weatherView: MapViewModel = hiltViewModel<MapViewModel>(),
    showSheetMap: () -> Unit,
    notificationClick: () -> Unit,
    navController: NavController,
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    val state = weatherView.viewState.collectAsStateWithLifecycle()
    // Only isPremium is kept. It gates the fire and weather option taps and hides the bottom
    // promotion.
    val isPremium = appPremiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val context = LocalContext.current
    // False shows the collapsed rotated legend and true shows the expanded legend column. It is
    // remembered across recompositions and is not reset when the map type changes.
    val showOptMap = remember { mutableStateOf(false) }
    // Starts false, so the legend stays hidden until the effect below has run once for the current
    // map type.
    val isShowPrecipitation = remember { mutableStateOf(false) }
    // One composition and one endlessly looping progress are shared by both fire animations, and
    // only their dynamic properties differ.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("json/ic_fire.json"))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    // The "**" key path matches every layer, so the colour applies to the whole animation when
    // fire is on.
    val fireOnProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.COLOR, Color.f.toArgb(), "**")
    )
    // Lottie opacity runs from 0 to 100, so 50 draws every layer at half opacity when fire is off.
    val fireOffProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.OPACITY, 50, "**")
    )
    val feedback = LocalHapticFeedback.current
    val localizationManager = LocalLocalizationManager.current
    // Used as the effect key, so the legend check reruns only when the selected map type changes,
    // not on every state emission.
    val mapsType = state.value.mapSellected.type
    // The precipitation legend is not shown for cloud and wind maps
    LaunchedEffect(mapsType) {
        isShowPrecipitation.value = state.value.mapSellected.type != MapsType.Cloud &&
            state.value.mapSellected.type != MapsType.Wind
    }
    // Keyed on the web view itself. On first composition, and again whenever the view becomes
    // null, the view model is asked to create one with this composable's context.
    LaunchedEffect(state.value.webView) {
        if (state.value.webView == null) weatherView.postAction(
            MapAction.CreateWebView(
                context
            )
        )
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The web view is attached only once it exists. Until then the overlays are drawn over an
        // empty Box.
        if (state.value.webView != null) AndroidView(
            modifier = j_2.g(Modifier.fillMaxSize()) {},
            factory = {
                state.value.webView!!
            },
            update = {}
        )
        if (isShowPrecipitation.value) {
            if (!showOptMap.value) {
                // In the collapsed legend the strip is laid out 280dp wide and turned by -90
                // degrees. layout90Rotated then gives it a square slot, so it reads vertically
                // against the left edge.
                PrecipitationHideCompose(
                    state.value.mapSellected.type,
                    modifier = j_2.g(
                        Modifier
                            .padding(bottom = 6.dp)
                            .rotate(-90f)
                            .layout90Rotated()
                            .width(280.dp)
                            .clip(RoundedCornerShape(bottomEnd = 11.dp, bottomStart = 11.dp))
                            .background(color = AppColor.colorF3B, shape = RectangleShape)
                            .align(Alignment.CenterStart)
                    ) {
                        // Logs the current map type, then expands the legend.
                        onPrecipitationChartClick(showOptMap, state)
                    }
                )
            } else {
                // The expanded legend is 280dp high and has only its right corners rounded. It is
                // 130dp wide for Radar and AdvancedPrecipitation and 110dp for every other type.
                Column(
                    modifier = Modifier
                        .height(280.dp)
                        .width(
                            if (state.value.mapSellected.type != MapsType.AdvancedPrecipitation &&
                                state.value.mapSellected.type != MapsType.Radar
                            ) 110.dp else 130.dp
                        )
                        .clip(RoundedCornerShape(0.dp, 12.dp, 12.dp, 0.dp))
                        .background(color = AppColor.colorF3B, shape = RectangleShape)
                        .padding(8.dp)
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The hide callback only resets showOptMap, so collapsing sends no analytics
                    // event, while expanding does.
                    PrecipitationShowCompose(state.value.mapSellected.type, {
                        showOptMap.value = false
                    }, localizationManager)
                }
            }
        }
        HeaderCompose(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(),
            notificationClick = notificationClick,
            showSheetMap = {
                showSheetMap()
            },
            navController = navController
        )
        // The right-hand column is 40dp wide with aspect ratio 0.35555556, so its height is 40 /
        // 0.35555556 = 112.5dp. It holds the fire toggle, a divider and the weather option icons.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 6.dp)
                .width(40.dp)
                .aspectRatio(0.35555556f)
                .clip(RoundedCornerShape(8.dp))
                .background(color = AppColor.colorF3B, shape = RectangleShape)
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // Both branches pass the same tap handler, and isOnFire only selects coloured or
                // half-opacity rendering.
                state.value.isOnFire -> LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = j_2.g(Modifier.size(24.dp)) {
                        onFireClick(feedback, isPremium, navController, weatherView)
                    },
                    dynamicProperties = fireOnProperties
                )

                else -> LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = j_2.g(Modifier.size(24.dp)) {
                        onFireClick(feedback, isPremium, navController, weatherView)
                    },
                    dynamicProperties = fireOffProperties
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 2.dp, vertical = 6.dp)
            )
            // Each option's tint comes from listOptionOn, matched against the enum constant's
            // name. The icon is white when listed and white at 50% alpha otherwise.
            MapWeatherOptionType.entries.forEachIndexed { index, item ->
                D_2.a(
                    model = item.detail().icon,
                    modifier = j_2.g(Modifier.size(24.dp)) {
                        onWeatherOptionClick(feedback, item, isPremium, navController, weatherView)
                    },
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = if (state.value.listOptionOn.contains(item.name)) AppColor.white else AppColor.white.copy(
                            alpha = 0.5f
                        )
                    )
                )
                // Dividers go only between options, so n options get n − 1 dividers, in addition
                // to the one under the fire icon.
                if (index != MapWeatherOptionType.entries.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 6.dp)
                    )
                }
            }
        }
        BottomMapCompose(
            modifier = Modifier
                .padding(start = 6.dp, end = 6.dp, bottom = 20.dp)
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomStart),
            subscriptionClick = { source ->
                onToasterAlertSelected(navController, source)
            },
            adsType = state.value.typeAds,
            isPremium = isPremium,
            currentLocationClick = {
                weatherView.postAction(MapAction.CurrentLocationClick)
            }
        )
    }
    // While isLoading is true, a full-size box with a centred 24dp spinner is emitted after the
    // map Box.
    if (state.value.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColor.colorF3B, shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppColor.white,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

/**
 * Content of the collapsed legend: a leading icon, then the scale for the map type. Radar and
 * AdvancedPrecipitation share one scale, and any other type draws only the icon and spacing.
 */
@Composable
fun PrecipitationHideCompose(mapsType: MapsType, modifier: Modifier) {
    Row(
        modifier = modifier
    ) {
        HSpacing(4.dp)
        b_2.a(
            icon = h.e,
            modifier = Modifier.padding(start = 4.dp),
            size = 18.dp,
            tint = AppColor.white
        )
        HSpacing(4.dp)
        when (mapsType) {
            MapsType.BasicPrecipation -> PrecipitationBasicHide()
            MapsType.Temperature -> PrecipitationTempHide()
            MapsType.Radar, MapsType.AdvancedPrecipitation -> PrecipitationRadarHide()
            else -> Unit
        }
        HSpacing(1.dp)
    }
}

/**
 * The expanded legend shows a localized title, the scale for the map type and a hide row. The
 * lambda passed with the column's modifier calls hideClick, which in MapView sets showOptMap back
 * to false.
 */
@Composable
fun PrecipitationShowCompose(
    mapsType: MapsType,
    hideClick: () -> Unit,
    localizeManager: LocalizationManager
) {
    Column(
        modifier = j_2.g(Modifier) {
            hideClick()
        }
    ) {
        Text(
            text = localizeManager.getLocalized("ruler_precipitation_title"),
            style = AppTextStyle.typography.titleSmall.copy(
                fontWeight = FontWeight.W900
            ),
        )
        VSpacing(4.dp)
        when (mapsType) {
            MapsType.BasicPrecipation -> PrecipitationBasicShow()
            MapsType.Temperature -> PrecipitationTempShow()
            MapsType.Radar, MapsType.AdvancedPrecipitation -> PrecipitationRadarShow()
            else -> Unit
        }
        VSpacing(4.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            b_2.a(
                icon = h.b,
                size = 16.dp,
                tint = AppColor.white
            )
            HSpacing(4.dp)
            Text(
                text = localizeManager.getLocalized(key = "ruler_precipitation_hide"),
                style = AppTextStyle.typography.bodyLarge.copy(
                    fontWeight = FontWeight.W800
                ),
            )
        }
    }
}

/**
 * Maps the ads type to its event name and passes that string on. The name becomes the analytics
 * source in onToasterAlertSelected.
 */
private fun onSubscriptionAdsClick(
    subscriptionClick: (String) -> Unit,
    adsType: RemoveAdsType
) {
    subscriptionClick(adsType.nameEvent())
}

/**
 * Logs the source first, then opens the subscription screen.
 */
private fun onToasterAlertSelected(navController: NavController, source: String) {
    AnalyticHelper.selectToasterAlert(source)
    navController.cusNavigate(ScreenName.SubscriptionScreen)
}

/**
 * Takes the State holder rather than a value, so the map type is read when the handler runs, not
 * when the lambda was composed.
 */
private fun onPrecipitationChartClick(showOptMap: MutableState<Boolean>, viewModel: State<MapState>) {
    AnalyticHelper.precipitationChart(viewModel.value.mapSellected.type)
    showOptMap.value = true
}

/**
 * Haptics and the analytics event with source "HOME" happen on every tap, before the premium
 * check.
 */
private fun onWeatherOptionClick(
    feedbackHaptic: HapticFeedback,
    item: MapWeatherOptionType,
    isPremium: Boolean,
    navController: NavController,
    viewModel: MapViewModel
) {
    feedbackHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
    AnalyticHelper.overMapAlert(item.nameEvent(), "HOME")
    // showAds is true only if remote config has an interstitial entry whose type equals the
    // option's ads key and whose isShowSub is true. Null entries, no match or a null isShowSub all
    // give false.
    var showAds = RemoteConfigService.getAdsControl().interstitialAds.firstOrNull {
        it?.type == item.typeAds().key()
    }?.isShowSub == true
    // A premium user always toggles the option, and so does a free user when showAds is false. A
    // free user whose matching entry has isShowSub true is sent to SubscriptionScreen instead, and
    // the option stays unchanged.
    when {
        isPremium || !showAds -> viewModel.postAction(
            MapAction.WeatherOptionClick(item)
        )

        else -> navController.cusNavigate(ScreenName.SubscriptionScreen)
    }
}

/**
 * Uses the same gate as onWeatherOptionClick but with the Fire key and no analytics event. Allowed
 * taps post TurnOnFire.
 */
private fun onFireClick(
    feedbackHaptic: HapticFeedback,
    isPremium: Boolean,
    navController: NavController,
    mapViewModel: MapViewModel
) {
    feedbackHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
    // The first entry with the Fire type decides, and any later entry with the same type is
    // ignored.
    var showAds = RemoteConfigService.getAdsControl().interstitialAds.firstOrNull {
        it?.type == AdsControlType.Fire.key()
    }?.isShowSub == true
    when {
        isPremium || !showAds -> mapViewModel.postAction(MapAction.TurnOnFire)
        else -> navController.cusNavigate(ScreenName.SubscriptionScreen)
    }
}

// Reserves a slot as wide as the content is high for content rotated by 90 degrees and shifts it back into that slot
fun Modifier.layout90Rotated(): Modifier =
    this.layout { measurable, constrains ->
        val placeable = measurable.measure(constrains)
        // The reported width is the measured height, so the slot follows the content at any
        // density. The x offset centres the content horizontally on that slot, so the rotation
        // about the slot centre turns it upright inside the slot.
        layout(placeable.height, placeable.height) {
            // Content measured 280 wide and 30 high gets a 30 by 30 slot and is placed at x =
            // -(280 - 30) / 2 = -125. It then spans -125 to 155, so its centre lands on the slot
            // centre at 15. An odd difference is truncated by integer division.
            placeable.place(
                -(placeable.width - placeable.height) / 2,
                0
            )
        }
    }
