/*
 * Holds the forecast screen's state and builds it from local storage, the forecast repository and
 * user input. On creation, three coroutines run in the ViewModel scope. One mirrors the stored
 * background type. One reshapes each non-null forecast response: it adds premium flags and
 * indicator descriptions, orders indicators, and builds the hour-by-hour data and title. One
 * relays the stored detail-day interval as an event, which onEventTriggered writes into state.
 * processAction handles user input: some actions set state directly, others only write storage and
 * leave the state change to those collectors. Scroll handling keeps the last finished offset and
 * the last step count between calls.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.lifecycle.viewModelScope

import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.data.repository.ForecastRepository
import co.garrebex.weather_radar.model.forecast.CurrentWeather
import co.garrebex.weather_radar.model.forecast.HourByHourDomain
import co.garrebex.weather_radar.model.forecast.HourlyWeather
import co.garrebex.weather_radar.model.forecast.NextDayWeather
import co.garrebex.weather_radar.model.forecast.TodayIndicator
import co.garrebex.weather_radar.model.forecast.WeatherForecastResponse
import co.garrebex.weather_radar.model.forecast.description as indicatorDescription
import co.garrebex.weather_radar.model.forecast.code
import co.garrebex.weather_radar.model.forecast.nameHourByHour
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.forecast.domain.description as rainDescription
import co.garrebex.weather_radar.util.AppUtil

import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class ForecastViewModel(
    private val localStorage: LocalStorage,
    private val localizationManager: LocalizationManager,
    private val forecastRepository: ForecastRepository
) : BaseViewModel<ForecastState, ForecastEvent, ForecastAction>() {
    /**
     * Step count from the previous ScrollHourByHour call; state changes only when a new count
     * differs from it, and it carries over into the next gesture.
     */
    private var indexChange = 0
    /**
     * Offset where the last scroll finished, set by ScrollHourByHourFinish; scroll steps are
     * measured from it.
     */
    private var offsetFinish = 0f
    private val tag = "ForecastViewModel"

    init {
        viewModelScope.launch {
            // The stored name must match a ForegroundWeatherType constant exactly, since valueOf
            // throws on any other string.
            localStorage.getForegroundWeather().collectLatest { name ->
                setState(
                    viewState.value.copy(
                        foregroundWeather = ForegroundWeatherType.valueOf(
                            name
                        )
                    )
                )
            }
        }
        viewModelScope.launch {
            // A null response leaves the previous forecast in state untouched.
            forecastRepository.fetchWeatherForecast().collectLatest { response ->
                if (response != null) {
                    // Both indicator lists are rebuilt with premium flags and descriptions before
                    // entering state; the hourly lists are passed through as received.
                    val todayIndicator = checkPremiumIndicator(response.todayIndicator)
                    val nextDayIndicator = checkPremiumNextDay(response.nextDayIndicator)
                    val currentWeather = response.currentWeather
                    Timber.tag(tag).d("fetchWeatherForecast")
                    val hourByHour = getHourByHour(
                        response.listOneHourlyToday,
                        currentWeather
                    )
                    setState(
                        viewState.value.copy(
                            weatherForecast = WeatherForecastResponse(
                                hintSearch = response.hintSearch,
                                currentWeather = currentWeather,
                                todayIndicator = todayIndicator,
                                listOneHourlyToday = response.listOneHourlyToday,
                                listThreeHourlyToday = response.listThreeHourlyToday,
                                nextDayIndicator = nextDayIndicator
                            ),
                            hourByHourInfo = hourByHour
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            // This is the only path that writes isOneHourDetailDay into state, so
            // ChangeIntervalDetailDay depends on this collector to show its change.
            localStorage.isOneHourDetailDay().collectLatest { isOneHourDetailDay ->
                postEvent(ForecastEvent.SellectIntervalDay(isOneHourDetailDay))
            }
        }
    }

    /**
     * An indicator is premium when any remote-config entry is marked premium and its type string
     * equals the indicator type's enum name.
     */
    private fun checkPremiumIndicator(listItem: List<TodayIndicator>): List<TodayIndicator> {
        val listByRemoteConfig = RemoteConfigService.isPremiumForecast()
        val updatedList = listItem.map { indicator ->
            val isVib =
                listByRemoteConfig.any { it.isPremium && it.type == indicator.type.name }
            val description = try {
                indicator.type.indicatorDescription(indicator.value.filter { it.isDigit() }.toDouble())
            } catch (e: Exception) {
                ""
            }

            indicator.copyWith(
                isVib = isVib,
                description = description
            )
        }
        Timber.tag(tag).d("checkPremiumIndicator: ${updatedList.size}")
        // Premium indicators first
        return updatedList.sortedBy { !it.isVib }
    }

    /**
     * Applies the same flagging, description and ordering as checkPremiumIndicator to each day's
     * detail list; a null input yields an empty list.
     */
    private fun checkPremiumNextDay(listItem: List<NextDayWeather>?): List<NextDayWeather> {
        return listItem?.let { listItem ->
            val listResult = arrayListOf<NextDayWeather>()
            val listByRemoteConfig = RemoteConfigService.isPremiumForecast()
            listItem.forEach {
                val x = it.detail.listForecastDomain.map { indicator ->
                    val isVib =
                        listByRemoteConfig.any { it.isPremium && it.type == indicator.type.name }
                    val description = try {
                        // An empty value skips parsing and gets an empty description without
                        // throwing.
                        if (indicator.value != "") {
                            indicator.type.indicatorDescription(
                                indicator.value.filter { char ->
                                    char.isDigit()
                                }.toDouble()
                            )
                        } else {
                            ""
                        }

                    } catch (e: Exception) {
                        ""
                    }

                    indicator.copyWith(
                        isVib = isVib,
                        description = description
                    )
                }
                // Each day is copied with its reordered detail list, and the days stay in their
                // input order.
                listResult.add(
                    it.copyWith(
                        detail = it.detail.copyWith(listForecastDomain = x.sortedBy { !it.isVib })
                    )
                )
            }
            listResult
        } ?: emptyList()
    }

    /**
     * Each entry's hour is the text before the first colon, so "14:00" gives 14.
     */
    private fun getHourByHour(
        listItem: List<HourlyWeather>,
        currentWeather: CurrentWeather?
    ): HourByHourDomain {
        val listResult = arrayListOf<HourlyWeather>()
        listItem.forEach { item ->
            listResult.add(
                item.copyWith(hour = item.time.split(":").first().toInt())

            )
        }
        val titleHour = titleHourByHour(listItem, currentWeather)
        // The first selection is the current hour of the day, 0 to 23.
        return HourByHourDomain(
            indexSellect = LocalDateTime.now().hour,
            listRain = listResult,
            title = titleHour
        )
    }

    override fun initState() = ForecastState()

    /**
     * Reached through the event posted by the detail-day collector in init.
     */
    override fun onEventTriggered(event: ForecastEvent) {
        when (event) {
            is ForecastEvent.SellectIntervalDay -> {
                setState(
                    viewState.value.copy(
                        isOneHourDetailDay = event.isOneHourDetailDay
                    )
                )
            }
        }
    }

    override fun processAction(action: ForecastAction) {
        when (action) {
            // The stored flag is read once, and state gets its negation before the negation is
            // saved.
            ForecastAction.ChangeIntervalHour -> {
                viewModelScope.launch {
                    val isOneHour = localStorage.isOneHour().first()
                    setState(
                        viewState.value.copy(
                            isOneHour = !isOneHour
                        )
                    )
                    localStorage.updateIsOneHour(isOneHour = !isOneHour)
                }
            }

            // Only storage is written here; the state change arrives through the
            // isOneHourDetailDay collector and the SellectIntervalDay event.
            ForecastAction.ChangeIntervalDetailDay -> {
                viewModelScope.launch {
                    val isOneHourDetailDay = localStorage.isOneHourDetailDay().first()
                    localStorage.updateIsOneHourDetailDay(isOneHour = !isOneHourDetailDay)
                }
            }

            is ForecastAction.ScrollHourByHour -> {
                // One hour per 45 units of scroll offset since the last finished scroll
                var numIndex = 0
                try {
                    // Example: offsetFinish 0 and offsetX -100 give -2.22, truncated to -2, so
                    // numIndex is 2.
                    numIndex = abs(((action.offsetX - offsetFinish) / 45).toInt())
                } catch (_: Exception) {
                }
                // A smaller offset than the finished one moves the selection back from
                // currentIndex; otherwise it moves forward by the same count.
                if (action.offsetX < offsetFinish) {
                    // With the example above, only crossings at 45, 90, 135 units change numIndex,
                    // so each crossing emits one state update.
                    if (indexChange != numIndex) {
                        setState(
                            viewState.value.copy(
                                hourByHourInfo = HourByHourDomain(
                                    indexSellect = action.currentIndex - numIndex,
                                    listRain = viewState.value.hourByHourInfo?.listRain ?: emptyList(),
                                    title = viewState.value.hourByHourInfo?.title ?: ""
                                )
                            )
                        )
                    }
                    indexChange = numIndex
                } else {
                    if (indexChange != numIndex) {
                        setState(
                            viewState.value.copy(
                                hourByHourInfo = HourByHourDomain(
                                    indexSellect = action.currentIndex + numIndex,
                                    listRain = viewState.value.hourByHourInfo?.listRain ?: emptyList(),
                                    title = viewState.value.hourByHourInfo?.title ?: ""
                                )
                            )
                        )
                    }
                    indexChange = numIndex
                }
            }

            is ForecastAction.ScrollHourByHourFinish -> {
                // The next gesture's steps are measured from this offset.
                offsetFinish = action.offsetX
            }

            is ForecastAction.SingleClickHourByHour -> {
                // Like the scroll cases, this rebuilds the domain without isShow, so isShow takes
                // the constructor default.
                viewModelScope.launch {
                    setState(
                        viewState.value.copy(
                            hourByHourInfo = HourByHourDomain(
                                indexSellect = action.index,
                                listRain = viewState.value.hourByHourInfo?.listRain ?: emptyList(),
                                title = viewState.value.hourByHourInfo?.title ?: ""
                            )
                        )
                    )
                }
            }

            // Does nothing before the first forecast has set hourByHourInfo; otherwise it flips
            // isShow and keeps the selection, list and title.
            ForecastAction.ShowHourByHour -> {
                viewState.value.hourByHourInfo?.let { info ->
                    setState(
                        viewState.value.copy(
                            hourByHourInfo = HourByHourDomain(
                                indexSellect = info.indexSellect,
                                isShow = !info.isShow,
                                listRain = viewState.value.hourByHourInfo?.listRain ?: emptyList(),
                                title = viewState.value.hourByHourInfo?.title ?: ""
                            )
                        )
                    )
                }
            }

            is ForecastAction.ChangeBackground -> {
                // State is also set by the foreground-weather collector in init once storage emits
                // the new name.
                viewModelScope.launch {
                    localStorage.updateForegroundWeather(action.type.name)
                    setState(
                        viewState.value.copy(
                            foregroundWeather = action.type
                        )
                    )
                }

            }
        }
    }

    /**
     * Returns the current time truncated to the minute.
     */
    private fun timeCurrent(): LocalTime {
        val currentTime = LocalDateTime.now()
        val specificTime = LocalTime.of(currentTime.hour, currentTime.minute)
        return specificTime
    }

    /**
     * Builds the hour-by-hour title from the current weather code, or from the first later hourly
     * entry with a named weather type.
     */
    private fun titleHourByHour(
        listHour: List<HourlyWeather>,
        currentWeather: CurrentWeather?
    ): String {
        // A null current weather or weather code skips the current-weather branch.
        val intCodeCurrent = currentWeather?.weatherCode?.let { code(it) }
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        // Picks the first entry whose "HH:mm" time falls in the current hour; entries whose time
        // does not parse are skipped.
        val c = listHour.filter {
            try {
                val time = LocalTime.parse(it.time, formatter)
                time.hour == LocalDateTime.now().hour
            } catch (e: Exception) {
                false
            }

        }.firstOrNull()

        // When the current code maps to a non-empty name, the title is the localized rain
        // description followed by that name, and the scan below never runs.
        if (intCodeCurrent != null) {
            val nameCode = nameHourByHour(AppUtil.weatherTypeFromCode(intCodeCurrent))
            if (nameCode != "") {
                // The first space-separated token of the probability is read, so "40 %" gives 40;
                // with no entry for the current hour, 0 is used.
                val typeRain = AppUtil.rainTypeFromValue(
                    c?.rainProbability?.split(" ")?.firstOrNull()?.toInt() ?: 0
                )
                return localizationManager.getLocalized(
                    rainDescription(typeRain)
                ) + localizationManager.getLocalized(nameCode)
            }
        }
        // Default title when no later entry has a named weather type.
        var x =
            localizationManager.getLocalized("no_precipitation")

        // The first upcoming hour with precipitation decides the title
        val indexCurrentItem = listHour.indexOf(c)
        // When no entry matched the current hour, indexOf returns -1 and every entry is scanned.
        for ((index, item) in listHour.withIndex()) {
            if (index > indexCurrentItem) {
                val nameCode = item.weatherCode?.let { nameHourByHour(it) }
                if (!nameCode.isNullOrEmpty()) {
                    val typeRain = AppUtil.rainTypeFromValue(
                        item.rainProbability.split(" ").first().toInt()
                    )
                    val timeItem = try {
                        LocalTime.parse(item.time, formatter)
                    } catch (e: Exception) {
                        LocalTime.now()
                    }
                    // A time that fails to parse becomes now, which gives 0 minutes.
                    val time =
                        Duration.between(LocalTime.now(), timeItem)
                    var timeStr = "${time.toMinutes()} ${
                        localizationManager.getLocalized(
                            "minutes"
                        )
                    }"
                    // Above 60 minutes, whole hours are shown with the remainder dropped: 150
                    // minutes becomes "2 hour", and exactly 60 stays "60 minutes".
                    if (time.toMinutes() > 60) {
                        val h = time.toHours()
                        timeStr = "${h.toString()} ${
                            localizationManager.getLocalized(
                                "hour"
                            )
                        }"
                    }
                    // The title holds two lines: the description and weather name, then "in" with
                    // the time until that hour.
                    x =
                        localizationManager.getLocalized(
                            rainDescription(typeRain)
                        ) + localizationManager.getLocalized((nameCode ?: "")) + "\n" + "in " + timeStr
                    break
                }
            }
        }
        return x
    }
}
