package co.garrebex.weather_radar.ui.features.forecast.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.analytics.AnalyticSourceName
import co.garrebex.weather_radar.data.global.AppPremiumViewModel
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.model.entity.Indicator
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.destinations.ShareScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import co.garrebex.weather_radar.ui.features.forecast.component.ChangeForegroundAction
import co.garrebex.weather_radar.ui.features.forecast.component.ForecastCurrent
import co.garrebex.weather_radar.ui.features.forecast.component.ForecastTopSearch
import co.garrebex.weather_radar.ui.features.forecast.component.HourByHourComponent
import co.garrebex.weather_radar.ui.features.forecast.component.NextDayForecast
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.webview.domain.BottomSheetType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Locale

/**
 * The Forecast tab: current weather over the chosen foreground, the hour-by-hour rain strip,
 * today's indicators, the hourly list and the next days. Locked items lead to the subscription
 * screen with source FORECAST and the trigger that names them.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ForecastScreen(
    navigator: DestinationsNavigator,
    forecastViewModel: ForecastViewModel = hiltViewModel(),
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel(),
    onOpenBottomSheet: (BottomSheetType) -> Unit,
) {
    val state by forecastViewModel.viewState.collectAsStateWithLifecycle()
    val isPremium = appPremiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val widthScreen = LocalConfiguration.current.screenWidthDp
    val statePage = rememberPagerState()
    val indexShowDetail = remember { mutableStateOf<Int?>(null) }
    val goPremium = { trigger: String ->
        navigator.navigate(SubscriptionScreenDestination(SubscriptionArg(AnalyticSourceName.FORECAST, trigger)))
    }

    // The pager follows the stored foreground, and a swipe stores the page it lands on.
    LaunchedEffect(state.foregroundImage) {
        if (statePage.currentPage != state.foregroundImage.ordinal) {
            statePage.scrollToPage(state.foregroundImage.ordinal)
        }
    }
    LaunchedEffect(statePage.currentPage) {
        val type = ForegroundWeatherType.entries[statePage.currentPage]
        if (type != state.foregroundImage) {
            forecastViewModel.postAction(ForecastAction.ChangeBackgroundWeather(type))
        }
    }

    LazyColumn(modifier = Modifier.fillMaxSize().background(AppColor.color41D)) {
        item {
            Box(modifier = Modifier.fillMaxWidth().height(420.dp)) {
                state.forecast?.currently?.let { currently ->
                    ForecastCurrent(
                        statePage = statePage,
                        backgroundWeather = currently.backgroundWeather,
                        overlayWeather = currently.overlayWeather,
                        temperature = currently.temperature,
                        iconUrl = currently.iconWeather,
                        description = currently.description,
                        maxTemp = currently.temMax,
                        minTemp = currently.temMin,
                    )
                }
                ForecastTopSearch(
                    modifier = Modifier.align(Alignment.TopCenter),
                    placeHolder = state.placeHolderSearch,
                    isPremium = isPremium,
                    onSearch = { onOpenBottomSheet(BottomSheetType.Search) },
                    onNotification = { onOpenBottomSheet(BottomSheetType.Notification) },
                    onShare = {
                        AnalyticHelper.shareApp()
                        navigator.navigate(ShareScreenDestination)
                    },
                    onPremium = { goPremium(AnalyticSourceName.USER_ACTION) },
                )
                ChangeForegroundAction(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    changeBackground = { onOpenBottomSheet(BottomSheetType.ChangeBackground) },
                    statePage = statePage,
                )
            }
        }
        item(content = lambda_2)
        item {
            HourByHourComponent(
                isShowHbHRainfall = isPremium,
                widthScreen = widthScreen,
                selectIndex = state.indexSellectHrByHr,
                isUnlockHbH = state.isShowHrByHr,
                listRainProbability = state.rainProbabilityHrByBr,
                title = state.titleHrByHr ?: "",
                headerClick = { forecastViewModel.postAction(ForecastAction.HeaderClickHourByHour) },
                singleTimeClick = { forecastViewModel.postAction(ForecastAction.SingleClickHourByHour(it)) },
                onDragEnd = { forecastViewModel.postAction(ForecastAction.ScrollHourByHourFinish(it)) },
                // The width is only for the time labels; the view model needs the offset and hour.
                scrollTime = { offsetX, _, index ->
                    forecastViewModel.postAction(ForecastAction.ScrollHourByHour(offsetX, index))
                },
                gotoSubscription = {
                    AnalyticHelper.selectHourByHour()
                    goPremium(AnalyticSourceName.HOUR_BY_HOUR)
                },
            )
        }
        item {
            TodayIndicatorGrid(state.forecast?.listIndicator ?: emptyList(), isPremium) { name ->
                AnalyticHelper.selectIndicatorHighLight(name.lowercase(Locale.ROOT))
                goPremium(AnalyticSourceName.INDICATOR)
            }
        }
        item(content = lambda_2)
        item {
            // 1h is for premium users only; the others are offered the subscription.
            HourlyForecast(
                listHour = if (isPremium && state.enableOneHour) {
                    state.forecast?.listOneHourly ?: emptyList()
                } else {
                    state.forecast?.listThreeHourly ?: emptyList()
                },
                isOneHour = isPremium && state.enableOneHour,
            ) {
                AnalyticHelper.selectInterval()
                if (isPremium) {
                    forecastViewModel.postAction(ForecastAction.ChangeIntervalHourly)
                } else {
                    goPremium(AnalyticSourceName.INTERVAL)
                }
            }
        }
        item(content = lambda_3)
        item {
            NextDayForecast(
                listNextDay = state.forecast?.listDay ?: emptyList(),
                indexShowDetail = indexShowDetail,
                changeInterval = {
                    if (isPremium) {
                        forecastViewModel.postAction(ForecastAction.ChangeIntervalDetailDay)
                    } else {
                        goPremium(AnalyticSourceName.INTERVAL_NEXT_DAY)
                    }
                },
                isOneHour = isPremium && state.enableOneHourDetailDay,
                goPremium = { goPremium(AnalyticSourceName.FULL_ACCESS) },
                isPremiumFeature = isPremium,
            )
        }
        item(content = lambda_1)
    }
}

/**
 * Today's indicators as one scrolling strip. Premium ones are locked for users without premium:
 * they show the type name with an unlock badge, and a tap passes that name to onLocked.
 */
@Composable
private fun TodayIndicatorGrid(
    listIndicator: List<Indicator>,
    isPremium: Boolean,
    onLocked: (String) -> Unit,
) {
    LazyRow(
        modifier = Modifier.height(88.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(listIndicator.size) { index ->
            val item = listIndicator[index]
            val isLocked = !isPremium && item.isPremium
            Column(
                modifier = Modifier
                    .padding(start = if (index == 0) 16.dp else 0.dp, end = if (index == listIndicator.size - 1) 16.dp else 0.dp)
                    .fillMaxHeight()
                    .aspectRatio(1.6136364f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isLocked) AppColor.color4DE else AppColor.color732)
                    .clickable(enabled = isLocked) { onLocked(item.type.name) }
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = item.type.icon,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(if (isLocked) AppColor.white else AppColor.colorC6FF),
                    )
                    HSpacing(8.dp)
                    // A locked tile shows the type name in place of the value.
                    Text(
                        text = if (isLocked) item.type.name else item.value,
                        style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                if (!isLocked) {
                    Text(
                        text = item.type.nameLang,
                        style = AppTextStyle.typography.bodyLarge.copy(
                            color = AppColor.white.copy(alpha = .5f),
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.forecast_premium_unlock),
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .border(1.2f.dp, AppColor.white.copy(alpha = .2f), RoundedCornerShape(20.dp))
                            .background(AppColor.white.copy(alpha = .12f))
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
            }
        }
    }
}

/**
 * The hourly list with the interval selector over its right end.
 */
@Composable
private fun HourlyForecast(
    listHour: List<Hourly>,
    isOneHour: Boolean,
    changeInterval: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.color732)
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.hourly_forecast),
            modifier = Modifier.padding(horizontal = 12.dp),
            style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
        )
        VSpacing(12.dp)
        Box(contentAlignment = Alignment.CenterEnd) {
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                items(listHour.size) { index ->
                    val item = listHour[index]
                    // Only the last hour gets 100dp of end padding, so it can scroll clear of the
                    // interval selector.
                    Column(
                        modifier = Modifier
                            .padding(end = if (index == listHour.lastIndex) 100.dp else 0.dp)
                            .width(72.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = item.time,
                            style = AppTextStyle.typography.bodyLarge.copy(
                                color = AppColor.white.copy(alpha = 0.7f),
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        VSpacing(4.dp)
                        AsyncImage(model = item.icon, contentDescription = null, modifier = Modifier.size(28.dp))
                        VSpacing(4.dp)
                        Text(text = item.temp, style = AppTextStyle.typography.bodyMedium)
                        VSpacing(4.dp)
                        Row {
                            AsyncImage(
                                model = "file:///android_asset/icons/ic_get_rain_alerts.png",
                                contentDescription = null,
                            )
                            HSpacing(2.dp)
                            Text(
                                text = item.rainProbability,
                                style = AppTextStyle.typography.bodyLarge.copy(
                                    color = AppColor.colorC6FF,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            )
                        }
                    }
                }
            }
            SellectIntervalBase(changeInterval, isOneHour)
        }
    }
}

/**
 * The 1h / 3h selector; the active interval is highlighted, and a tap on either asks to change.
 */
@Composable
fun SellectIntervalBase(changeInterval: () -> Unit, isOneHour: Boolean) {
    Row(
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(AppColor.color91E)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        listOf("1h" to true, "3h" to false).forEach { (text, oneHour) ->
            Text(
                text = text,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isOneHour == oneHour) AppColor.color4EB else AppColor.transparent)
                    .clickable { if (isOneHour != oneHour) changeInterval() }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
