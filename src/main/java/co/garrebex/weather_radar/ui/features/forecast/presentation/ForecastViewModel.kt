package co.garrebex.weather_radar.ui.features.forecast.presentation

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.application.WeatherApplication
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.model.entity.Currently
import co.garrebex.weather_radar.model.entity.Forecast
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.model.entity.Indicator
import co.garrebex.weather_radar.model.forecast.code
import co.garrebex.weather_radar.model.forecast.nameHourByHour
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.forecast.domain.WeatherCodeType
import co.garrebex.weather_radar.ui.features.forecast.domain.description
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
import co.garrebex.weather_radar.model.forecast.WeatherCodeType as MeteoCodeType

/**
 * Shows the forecast that ForecastUseCase holds for the chosen place, with the premium indicators
 * marked and sorted first, the hour-by-hour rain strip and its title, and the stored interval and
 * foreground choices.
 */
class ForecastViewModel(
    private val localStorage: LocalStorage,
    private val forecastUseCase: ForecastUseCase
) : BaseViewModel<ForecastState, ForecastEvent, ForecastAction>() {
    /**
     * Step count from the most recent scroll event, compared against the next event to detect a
     * change.
     */
    private var lastHourSteps = 0
    private var offsetFinish = 0f
    private val tag = "ForecastViewModel"

    init {
        viewModelScope.launch {
            // An unknown stored name falls back to the default foreground.
            localStorage.getForegroundWeather().collectLatest { name ->
                val type = ForegroundWeatherType.entries.firstOrNull { it.name == name } ?: ForegroundWeatherType.Default
                setState(viewState.value.copy(foregroundImage = type))
            }
        }
        viewModelScope.launch {
            localStorage.isOneHour().collectLatest { setState(viewState.value.copy(enableOneHour = it)) }
        }
        viewModelScope.launch {
            localStorage.isOneHourDetailDay().collectLatest {
                setState(viewState.value.copy(enableOneHourDetailDay = it))
            }
        }
        viewModelScope.launch {
            forecastUseCase.forecastWeatherInfo().collectLatest { forecast ->
                if (forecast != null) {
                    Timber.tag(tag).d("forecastWeatherInfo")
                    setState(
                        viewState.value.copy(
                            forecast = checkPremium(forecast),
                            rainProbabilityHrByBr = forecast.listOneHourly.map { item ->
                                item.copyWith(indexHrByHr = item.time.split(":").first().toIntOrNull())
                            },
                            indexSellectHrByHr = LocalDateTime.now().hour,
                            titleHrByHr = titleHourByHour(forecast.listOneHourly, forecast.currently)
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            // The tab may open before anything has loaded a forecast: load the stored place then.
            if (forecastUseCase.forecastWeatherInfo().first() == null) {
                forecastUseCase.fetchWeatherByLocation(localStorage.getCurrentLocation().first())
            }
        }
    }

    /**
     * Marks the indicators that the forecast_premium remote config lists as premium, today's and
     * each day's, and sorts them first.
     */
    private fun checkPremium(forecast: Forecast): Forecast {
        val listByRemoteConfig = RemoteConfigService.isPremiumForecast()
        val mark = { list: List<Indicator> ->
            list.map { indicator ->
                indicator.copyWith(isPremium = listByRemoteConfig.any { it.isPremium && it.type == indicator.type.name })
            }.sortedBy { !it.isPremium }
        }
        return forecast.copyWith(
            listIndicator = mark(forecast.listIndicator),
            listDay = forecast.listDay.map { it.copyWith(listIndicator = mark(it.listIndicator)) }
        )
    }

    override fun initState() = ForecastState()

    override fun onEventTriggered(event: ForecastEvent) {}

    override fun processAction(action: ForecastAction) {
        when (action) {
            ForecastAction.HeaderClickHourByHour -> {
                setState(viewState.value.copy(isShowHrByHr = !viewState.value.isShowHrByHr))
            }

            ForecastAction.ChangeIntervalHourly -> {
                viewModelScope.launch {
                    // The collector started in init pushes the stored value into state.
                    localStorage.updateIsOneHour(isOneHour = !localStorage.isOneHour().first())
                }
            }

            ForecastAction.ChangeIntervalDetailDay -> {
                viewModelScope.launch {
                    localStorage.updateIsOneHourDetailDay(isOneHour = !localStorage.isOneHourDetailDay().first())
                }
            }

            is ForecastAction.ScrollHourByHour -> {
                // Scroll distance is counted from where the last scroll finished, one hour per 45
                // units, truncated toward zero: offsetX 100 with offsetFinish 10 gives 2 hours.
                val hourSteps = abs(((action.offsetX - offsetFinish) / 45).toInt())
                // State is only rebuilt when the step count changes, so scroll events inside the
                // same 45-unit band don't re-emit state. A smaller offset than the finished one
                // moves the selection to earlier hours.
                if (lastHourSteps != hourSteps) {
                    val index = if (action.offsetX < offsetFinish) {
                        action.currentIndex - hourSteps
                    } else {
                        action.currentIndex + hourSteps
                    }
                    setState(viewState.value.copy(indexSellectHrByHr = index.coerceIn(0, 23)))
                }
                lastHourSteps = hourSteps
            }

            is ForecastAction.ScrollHourByHourFinish -> {
                // This becomes the baseline for the next scroll's step count.
                offsetFinish = action.offsetX
            }

            is ForecastAction.SingleClickHourByHour -> {
                setState(viewState.value.copy(indexSellectHrByHr = action.index))
            }

            is ForecastAction.ChangeBackgroundWeather -> {
                viewModelScope.launch {
                    // The enum name is stored so that the collector in init can read it back.
                    localStorage.updateForegroundWeather(action.type.name)
                }
            }
        }
    }

    /**
     * The rain key of a weather code ("" when it brings no rain).
     */
    private fun nameHourByHour(code: WeatherCodeType?): String =
        MeteoCodeType.entries.firstOrNull { code != null && it.code() == code.codeValue }?.nameHourByHour() ?: ""

    // Percent texts such as "40%" give 40; anything else gives 0
    private fun percent(text: String): Int = text.filter { it.isDigit() }.toIntOrNull() ?: 0

    /**
     * The app's text for a key: the remote translation, else the string resource of that name,
     * else the key itself.
     */
    private fun localized(key: String): String {
        AppUtil.getValueKey(key).takeIf { it.isNotEmpty() }?.let { return it }
        val app = WeatherApplication.instance()
        val id = app.resources.getIdentifier(key, "string", app.packageName)
        return if (id != 0) app.getString(id) else key
    }

    private fun titleHourByHour(listHour: List<Hourly>, currently: Currently): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        // The first item whose "HH:mm" time falls in the current hour. Unparseable times never
        // match.
        val currentHourItem = listHour.firstOrNull {
            try {
                LocalTime.parse(it.time, formatter).hour == LocalDateTime.now().hour
            } catch (e: Exception) {
                false
            }
        }
        // When it rains now, the title describes the present. Its rain level comes from the
        // current hour's probability, or 0 when no current-hour item exists.
        val nameCurrent = nameHourByHour(currently.weatherCode)
        if (nameCurrent != "") {
            val typeRain = AppUtil.rainTypeFromValue(percent(currentHourItem?.rainProbability ?: ""))
            return localized(typeRain.description()) + " " + localized(nameCurrent).lowercase()
        }
        var title = localized("no_precipitation")
        // The first upcoming hour with precipitation decides the title
        val indexCurrentItem = listHour.indexOf(currentHourItem)
        for ((index, item) in listHour.withIndex()) {
            val nameCode = nameHourByHour(item.weatherCode)
            if (index > indexCurrentItem && nameCode != "") {
                val typeRain = AppUtil.rainTypeFromValue(percent(item.rainProbability))
                val timeItem = try {
                    LocalTime.parse(item.time, formatter)
                } catch (e: Exception) {
                    // An unparseable time is treated as now, so it reads as 0 minutes away.
                    LocalTime.now()
                }
                // Over 60 minutes is shown in whole hours: 110 minutes gives 1 hour.
                val timeUntil = Duration.between(LocalTime.now(), timeItem)
                val timeStr = if (timeUntil.toMinutes() > 60) {
                    "${timeUntil.toHours()} ${localized("hour").lowercase()}"
                } else {
                    "${timeUntil.toMinutes()} ${localized("minutes").lowercase()}"
                }
                title = localized(typeRain.description()) + " " + localized(nameCode).lowercase() + "\nin " + timeStr
                break
            }
        }
        return title
    }
}
