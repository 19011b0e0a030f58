/*
 * Fetches weather and air-quality data for a coordinate through ForecastApiService, turns the raw
 * response into display entities, and publishes them through state flows. It also wraps Places
 * lookups and a few token and alert calls. In the main path, fetchWeatherByLocation runs the
 * forecast call and then the AQI call. convertToForecastEntity then builds the current, indicator,
 * hourly and daily parts, and writes the daily list before the full Forecast is published. Hourly
 * and daily series are parallel lists read by position. Helpers map a timestamp to a position by
 * local date or by binary search, and getSafe turns out-of-range positions into null.
 */
package co.garrebex.weather_radar.data.repository

import android.content.Context

import co.garrebex.weather_radar.base.ApiResultModel
import co.garrebex.weather_radar.base.safeApiCall
import co.garrebex.weather_radar.data.remote.api.ForecastApiService
import co.garrebex.weather_radar.data.remote.dto.AlertConfigRequest
import co.garrebex.weather_radar.data.remote.dto.TimeWeatherRange
import co.garrebex.weather_radar.data.remote.response.AQIResponse
import co.garrebex.weather_radar.data.remote.response.AutocompleteResult
import co.garrebex.weather_radar.data.remote.response.MeteoWeatherResponse
import co.garrebex.weather_radar.model.entity.Currently
import co.garrebex.weather_radar.model.entity.Daily
import co.garrebex.weather_radar.model.entity.Forecast
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.model.entity.Indicator
import co.garrebex.weather_radar.model.forecast.detail
import co.garrebex.weather_radar.model.repository.ForecastRepository
import co.garrebex.weather_radar.ui.features.forecast.domain.IndicatorType
import co.garrebex.weather_radar.ui.features.forecast.domain.WeatherCodeType
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

class ForecastRepositoryImp(
    private val forecastApiService: ForecastApiService
) : ForecastRepository {

    val tag = "ForecastRepository"
    /**
     * Written only from inside convertToForecastEntity, so it updates in the same fetch as
     * _forecastWeatherInfo, just before it. forecastSearchByLocation never touches either flow.
     */
    private val _dailyWeatherInfo = MutableStateFlow<List<Daily>>(emptyList())
    override fun dailyWeatherInfo(): StateFlow<List<Daily>> = _dailyWeatherInfo

    private val _forecastWeatherInfo = MutableStateFlow<Forecast?>(null)
    /**
     * Plain field, not a flow. Every fetch overwrites it, with null too when the forecast call
     * fails, while _forecastWeatherInfo keeps its previous value in that case.
     */
    private var _forecastAssistantInfo: MeteoWeatherResponse? = null
    override fun forecastWeatherInfo(): StateFlow<Forecast?> = _forecastWeatherInfo
    override fun forecastAssistantInfo(): MeteoWeatherResponse? = _forecastAssistantInfo

    override suspend fun fetchWeatherByLocation(
        currentLocation: LatLng
    ): Boolean {
        // The two calls run one after the other. A failed AQI call only yields a null AQIResponse,
        // which removes the AQI indicator, while a failed forecast call makes the whole fetch
        // return false.
        val forecastResponse = getWeatherByMeteoApi(currentLocation)
        val airAQIResponse = getAirAQI(currentLocation)
        val forecastEntity = convertToForecastEntity(
            currentLocation,
            forecastResponse,
            airAQIResponse
        )
        _forecastAssistantInfo = forecastResponse
        if (forecastEntity != null) _forecastWeatherInfo.value = forecastEntity
        return forecastEntity != null
    }

    private suspend fun getAirAQI(
        latLng: LatLng
    ): AQIResponse? {
        // Any exception from the service call is logged at verbose level and reported as a null
        // response, so callers see no difference between network and parsing failures.
        return try {
            forecastApiService.getAQI(
                lat = latLng.latitude,
                long = latLng.longitude,
            )
        } catch (e: Exception) {
            Timber.tag(tag).v(e.toString())
            null
        }
    }

    private suspend fun getWeatherByMeteoApi(
        latLng: LatLng
    ): MeteoWeatherResponse? {
        return try {
            // The comma-separated variable names choose which series the service returns.
            // forecastDays = 12 sets how many days the daily list and the hourly series cover.
            forecastApiService.getForecastFromLocation(
                lat = latLng.latitude,
                long = latLng.longitude,
                hourly = "temperature_2m,precipitation_probability,precipitation,rain,showers,snowfall,snow_depth,weather_code,surface_pressure,relative_humidity_2m,visibility,apparent_temperature",
                daily = "weathercode,temperature_2m_max,temperature_2m_min,sunrise,sunset,precipitation_sum,precipitation_hours,windspeed_10m_max,precipitation_probability_max,uv_index_max",
                currentWeather = "temperature_2m,relative_humidity_2m,precipitation,showers,snowfall,weather_code,surface_pressure,wind_speed_10m",
                forecastDays = 12,
            )
        } catch (e: Exception) {
            Timber.tag(tag).v(e.toString())
            null
        }
    }

    private fun convertToForecastEntity(
        location: LatLng,
        meteoResponse: MeteoWeatherResponse?,
        aqiResponse: AQIResponse?
    ): Forecast? {
        // Without a forecast response nothing is built and neither flow changes; a missing AQI
        // response is allowed and only blanks the AQI value.
        meteoResponse ?: return null
        val currentWeather = currently(meteoResponse)
        val indicators = listIndicator(
            meteoResponse, aqiResponse,
            meteoResponse.currentWeather.time
        )
        // Selects hourly positions whose device-local date equals the current weather time's date.
        // For example, with twelve days of hourly stamps (288 entries), roughly 24 positions
        // survive.
        val indicesHourlyOfCurrentDay = getIndicesOfCurrentDay(
            meteoResponse.hourly.time,
            meteoResponse.currentWeather.time
        )
        val hourly = hourlyWeather(
            meteoResponse,
            indicesHourlyOfCurrentDay
        )
        // Keeps positions 0, 3, 6 … of the day's list. If that list starts at 00:00 and has 24
        // entries, this gives 8 entries at 00:00, 03:00, …, 21:00.
        val hourly3h = hourly.filterIndexed { index, _ -> index % 3 == 0 }
        val dailyList = dailyWeather(meteoResponse, aqiResponse)
        _dailyWeatherInfo.value = dailyList
        return Forecast(
            latLng = location,
            currently = currentWeather,
            listIndicator = indicators,
            listOneHourly = hourly,
            listThreeHourly = hourly3h,
            listDay = dailyList
        )
    }

    private fun currently(meteoResponse: MeteoWeatherResponse): Currently {
        val weatherResponse = meteoResponse.currentWeather
        val units = meteoResponse.currentWeatherUnits

        val tempNow = weatherResponse.temperature
        val unit = units.temperature
        val weatherCode = weatherResponse.weathercode

        // High and low always come from the first daily entry, not the day matching the current
        // time; an empty list gives 0.0.
        val tempHigh = meteoResponse.daily.temperature2mMax.firstOrNull() ?: 0.0
        val tempLow = meteoResponse.daily.temperature2mMin.firstOrNull() ?: 0.0
        // A code with no matching WeatherCodeType falls back to Other.
        val weatherCodeType = WeatherCodeType.entries.find {
            it.codeValue == weatherCode
        } ?: WeatherCodeType.Other

        // Uses the device clock and zone, unlike forecastSearchByLocation, which uses the
        // response's timezone. Noon is the fallback if building the time throws.
        val currentTime = try {
            LocalTime.of(LocalDateTime.now().hour, LocalDateTime.now().minute)
        } catch (e: Exception) {
            LocalTime.of(12, 0)
        }

        // The first entry in declaration order whose time range contains now and whose rain flag
        // matches the weather code wins, so reordering TimeWeatherRange changes the background.
        val rangeTime = TimeWeatherRange.entries
            .find { it.detail().rangTime.contains(currentTime) && it.detail().isRain == weatherCodeType.isRain }
            ?: TimeWeatherRange.Default8h16h30

        // Raw doubles are printed unrounded with a degree sign, e.g. 21.4 becomes "21.4°", unlike
        // formatTemperature, which rounds.
        return Currently(
            temperature = "${tempNow}\u00b0",
            temMax = "${tempHigh}\u00b0",
            temMin = "${tempLow}\u00b0",
            iconWeather = weatherCodeType.iconWeather,
            backgroundWeather = rangeTime.detail().image,
            overlayWeather = weatherCodeType.imageOverlay,
            weatherCode = weatherCodeType,
            description = weatherCodeType.description
        )
    }

    private fun hourlyWeather(
        meteoResponse: MeteoWeatherResponse, indicesOfCurrentDay: List<Int>
    ): List<Hourly> {
        val hourlyResponse = meteoResponse.hourly
        val units = meteoResponse.hourlyUnits

        // Each selected position reads the same index from every parallel hourly list. Missing
        // entries fall back to 0 or 0.0, and a missing time falls back to epoch 0, which prints in
        // the device zone (e.g. "07:00" at UTC+7).
        return indicesOfCurrentDay.map { index ->

            val weatherCode = hourlyResponse.weatherCode.getSafe(index)
            val weatherCodeType =
                WeatherCodeType.entries.find { state -> weatherCode != null && state.codeValue == weatherCode }
                    ?: WeatherCodeType.Other

            val tempNow = hourlyResponse.temperature2m.getSafe(index) ?: 0.0
            val unit = units.temperature2m
            val precipitation = hourlyResponse.precipitationProbability.getSafe(index) ?: 0
            val precipitationUnit = units.precipitationProbability

            Hourly(
                time = (hourlyResponse.time.getSafe(index) ?: 0L).timestampTo24Hour(),
                icon = weatherCodeType.iconWeather,
                temp = tempNow.toString() + unit,
                rainProbability = precipitation.toString() + precipitationUnit,
                rainValue = hourlyResponse.precipitation.getSafe(index) ?: 0.0,
                weatherCode = weatherCodeType
            )
        }
    }

    private fun listIndicator(
        meteoResponse: MeteoWeatherResponse,
        aqiResponse: AQIResponse?,
        currentTime: Long
    ): List<Indicator> {

        // currentTime is the current weather time for the forecast, or a day's timestamp when
        // called from dailyWeather.
        val hourly = meteoResponse.hourly
        val hourlyUnit = meteoResponse.hourlyUnits
        val daily = meteoResponse.daily
        val dailyUnit = meteoResponse.dailyUnits
        val currentWeatherUnits = meteoResponse.currentWeatherUnits
        val aqiHourly = aqiResponse?.hourly

        // Hourly values come from the first hourly slot at or after currentTime. Daily values come
        // from the entry on the same local date. With no AQI response, the empty list yields index
        // 0 and the AQI value falls back to 0.
        val indexHourly = hourly.time.findIndexTimeByHourly(currentTime)
        val indexDaily = daily.time.findIndexWithSameDayBinarySearch(currentTime)
        val indexAQIHourly = (aqiHourly?.time ?: emptyList()).findIndexTimeByHourly(currentTime)

        val feelsValue = hourly.apparentTemperature.getSafe(indexHourly) ?: 0.0
        val feelsUnit = hourlyUnit.apparentTemperature
        val windValue = daily.windspeed10mMax.getSafe(indexDaily)
        val windUnit = currentWeatherUnits.windspeed
        val humidityValue = hourly.relativeHumidity.getSafe(indexHourly) ?: 0
        val humidityUnit = hourlyUnit.relativeHumidity
        val presureValue = hourly.surfacePressure.getSafe(indexHourly) ?: 0.0
        val presureUnit = hourlyUnit.surfacePressure
        val uvValue = daily.uvIndexMax.getSafe(indexDaily) ?: 0.0
        val uvUnit = dailyUnit.uvIndexMax
        val visbilityValue = hourly.visibility.getSafe(indexHourly) ?: 0.0
        val visbilityUnit = hourlyUnit.visibility
        val aqiValue = aqiHourly?.europeanAqi?.getSafe(indexAQIHourly) ?: 0
        // "00:00" marks a missing or unformattable sunset or sunrise. A genuine midnight value is
        // dropped below as well.
        val sunsetValue = daily.sunset.getSafe(indexDaily)?.timestampTo24Hour() ?: "00:00"
        val sunriseValue = daily.sunrise.getSafe(indexDaily)?.timestampTo24Hour() ?: "00:00"
        val precipitationValue = daily.precipitationSum.getSafe(indexDaily) ?: 0.0
        val precipitationUnit = dailyUnit.precipitationSum

        // Indicators follow IndicatorType declaration order, and a null text drops that entry.
        // Since the when is exhaustive, a new IndicatorType entry needs its own branch here.
        return IndicatorType.entries.mapNotNull {
            val text = when (it) {
                IndicatorType.Feels -> {
                    // A reading is kept when it is non-zero or its unit is non-empty. So a zero
                    // reading with a unit, such as "0.0" plus a unit, still shows, and it is
                    // dropped only when both are empty or zero.
                    if (feelsValue != 0.0 || feelsUnit.isNotEmpty()) "$feelsValue$feelsUnit" else null
                }

                IndicatorType.Winds -> {
                    if (windValue != 0.0 || windUnit.isNotEmpty()) "$windValue$windUnit" else null
                }

                IndicatorType.Humidity -> {
                    if (humidityValue != 0 || humidityUnit.isNotEmpty()) "$humidityValue$humidityUnit" else null
                }

                IndicatorType.Presure -> {
                    if (presureValue != 0.0 || presureUnit.isNotEmpty()) "$presureValue$presureUnit" else null
                }

                IndicatorType.UV -> {
                    if (uvValue != 0.0 || uvUnit.isNotEmpty()) "$uvValue$uvUnit" else null
                }

                IndicatorType.Visbility -> {
                    if (visbilityValue != 0.0 || visbilityUnit.isNotEmpty()) "$visbilityValue$visbilityUnit" else null
                }

                IndicatorType.AQI -> {
                    // AQI has no unit, so it is dropped whenever it is 0, including when the AQI
                    // call failed.
                    if (aqiValue != 0) aqiValue.toString() else null
                }

                IndicatorType.Sunset -> {
                    if (sunsetValue == "00:00") null else sunsetValue
                }

                IndicatorType.Precipitation -> {
                    if (precipitationValue != 0.0 || precipitationUnit.isNotEmpty()) "$precipitationValue$precipitationUnit" else null
                }

                IndicatorType.Sunrise -> {
                    if (sunriseValue == "00:00") null else sunriseValue
                }
            }

            text?.let { notEmptyText ->
                Indicator(
                    type = it,
                    value = notEmptyText
                )
            }
        }
    }

    private fun dailyWeather(
        meteoResponse: MeteoWeatherResponse,
        aqiResponse: AQIResponse?
    ): List<Daily> {
        val dailyResponse = meteoResponse.daily
        val units = meteoResponse.dailyUnits

        // Builds one Daily per daily timestamp. Each day rescans the whole hourly list and
        // recomputes indicators, so twelve days over 288 hourly stamps means 3,456 date
        // conversions for the indices alone.
        return dailyResponse.time.mapIndexed { index, timeDaily ->
            val dayAndMonth = timeDaily.getDayAndMonth()

            val weatherCode = dailyResponse.weathercode.getSafe(index)
            val weatherType =
                WeatherCodeType.entries.find { it -> weatherCode != null && it.codeValue == weatherCode }
                    ?: WeatherCodeType.Other

            val icon = weatherType.iconWeather
            val dayName = timeDaily.formatTimestampToDay()

            val precipitation = dailyResponse.precipitationProbabilityMax.getSafe(index)
            val precipitationUnit = units.precipitationProbabilityMax

            val minTemp = dailyResponse.temperature2mMin.getSafe(index)
            val maxTemp = dailyResponse.temperature2mMax.getSafe(index)
            // The max-temperature unit labels both min and max.
            val unit = units.temperature2mMax

            // Same device-local date filter as the current day, here applied to each day's
            // timestamp, so each day's hourly list covers only that calendar day.
            val indicesHourlyOfCurrentDay = getIndicesOfCurrentDay(
                hourlyTimes = meteoResponse.hourly.time, currentDayTimestamp = timeDaily
            )
            val hourly = hourlyWeather(meteoResponse, indicesHourlyOfCurrentDay)
            val hourly3h = hourly.filterIndexed { index, _ -> index % 3 == 0 }
            val indicators = listIndicator(meteoResponse, aqiResponse, timeDaily)

            Daily(
                pairDateMonth = dayAndMonth,
                shortDateDisplay = dayName,
                weatherCode = weatherType,
                icon = icon,
                rainProbability = "$precipitation$precipitationUnit",
                tempMin = "$minTemp$unit",
                temMax = "$maxTemp$unit",
                listOneHour = hourly,
                listThreeHour = hourly3h,
                listIndicator = indicators
            )
        }
    }

    private fun getIndicesOfCurrentDay(hourlyTimes: List<Long>, currentDayTimestamp: Long): List<Int> {
        // Dates are taken in the device zone, so for a location in another zone a "day" is the
        // device's calendar day. The result lists positions in ascending order and is empty when
        // no stamp shares the date.
        val currentDay = Instant.ofEpochSecond(currentDayTimestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        return hourlyTimes.mapIndexedNotNull { index, timestamp ->
            val day = Instant.ofEpochSecond(timestamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            if (day == currentDay) index else null
        }
    }

    // Binary search for an entry on the same local day as currentTime; falls back to 0.
    private fun List<Long>.findIndexWithSameDayBinarySearch(currentTime: Long): Int {
        // Requires the list to be sorted ascending. Because a missing day returns 0, an
        // out-of-range day reads the first day's values rather than nothing.
        if (this.isEmpty()) return 0
        val targetDay = Instant.ofEpochSecond(currentTime).atZone(ZoneId.systemDefault()).toLocalDate()
        var left = 0
        var right = size - 1

        while (left <= right) {
            // With twelve daily stamps and the target on the seventh, mid starts at 5; that day is
            // earlier, so left becomes 6. The next mid is 8, which is later, so right becomes 7.
            // Then mid 6 matches.
            val mid = left + (right - left) / 2
            val midDay = Instant.ofEpochSecond(this[mid]).atZone(ZoneId.systemDefault()).toLocalDate()

            when {
                midDay == targetDay -> return mid
                midDay < targetDay -> left = mid + 1
                else -> right = mid - 1
            }
        }
        return 0
    }

    // First index whose time is not before currentTime; the last index if there is none.
    private fun List<Long>.findIndexTimeByHourly(currentTime: Long): Int {
        // A lower-bound search over ascending times. For [100, 200, 300] and 250: mid 1 is below,
        // so left becomes 2; mid 2 is not below, so the result is 2. For 50 the result is 0, and
        // for 400 the result stays at the last index, 2.
        if (this.isEmpty()) return 0
        var left = 0
        var right = size - 1
        var result = size - 1

        while (left <= right) {
            val mid = left + (right - left) / 2
            if (this[mid] < currentTime) left = mid + 1
            else {
                result = mid
                right = mid - 1
            }
        }
        return result
    }

    private fun Double?.formatTemperature(): String {
        // roundToInt rounds halves up, e.g. 21.5 gives "22°". Null gives "N/A".
        return this?.let { "${it.roundToInt()}\u00b0" } ?: "N/A"
    }

    private fun Long.formatTimestampToDay(): String {
        val dateTime = Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault())
        // The day name follows the default locale, e.g. "Monday, 5" in an English locale.
        return dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()) + ", " + dateTime.dayOfMonth
    }

    private fun Long.getDayAndMonth(): Pair<Int, Int> {
        val dateTime = Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault())
        // Day first, then month: 5 March gives (5, 3).
        return dateTime.dayOfMonth to dateTime.monthValue
    }

    private fun Long.timestampTo24Hour(): String {
        // Instant.ofEpochSecond throws for seconds outside the supported range; that case and any
        // formatting error give "00:00".
        return try {
            Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("HH:mm")) ?: "00:00"
        } catch (e: Exception) {
            "00:00"
        }
    }

    private fun <T> List<T>.getSafe(index: Int): T? {
        // A negative index or one at or past size gives null, e.g. index 3 on a three-element
        // list.
        return if (index >= 0 && index < size) this[index] else null
    }

    override fun getLocationByPlaceId(
        context: Context,
        placeId: String,
        onResult: (LatLng?) -> Unit
    ) {
        // The result comes only through the callback. Each path calls onResult once: with the
        // place's location on success, or with null when the place has no location, the fetch
        // fails, or building the client or request throws.
        try {
            // Only the location and ID fields are requested, so the returned Place carries no
            // other data.
            val placeFields = listOf(Place.Field.LOCATION, Place.Field.ID)
            val request = FetchPlaceRequest.builder(placeId, placeFields).build()
            val placeClient = Places.createClient(context)

            placeClient.fetchPlace(request)
                .addOnSuccessListener { place ->
                    val latLng = place.place.location
                    if (latLng != null) {
                        onResult(latLng)
                    } else {
                        Timber.tag(tag).v("No location found.")
                        onResult(null)
                    }
                }.addOnFailureListener {
                    Timber.tag(tag).e("Not found")
                    onResult(null)
                }
        } catch (e: Exception) {
            Timber.tag(tag).e("Error")
            onResult(null)
        }
    }

    override suspend fun forecastSearchByLocation(
        location: LatLng, address: String?
    ): LocationSearchDomain? {
        val locationSearchDomain: LocationSearchDomain?
        val meteoResponse = getWeatherByMeteoApi(location) ?: return null
        try {
            val weatherCode = meteoResponse.currentWeather.weathercode
            val weatherCodeType =
                WeatherCodeType.entries.find { it -> it.codeValue == weatherCode }
                    ?: WeatherCodeType.Other
            val currentTime =
                LocalDateTime.now(ZoneId.of(meteoResponse.timezone)).toLocalTime()
            // Uses the location's own time of day, unlike currently, and when nothing matches it
            // falls back to the fixed asset path below rather than Default8h16h30.
            val rangeTime = TimeWeatherRange.entries
                .find { it.detail().rangTime.contains(currentTime) && it.detail().isRain == weatherCodeType.isRain }
            val timeZone = meteoResponse.timezone
            val addressText = address ?: "Name not found"
            val description = weatherCodeType.descriptionInSearch
            val temperature = meteoResponse.currentWeather.temperature.formatTemperature()
            // Rounded via formatTemperature, so a missing first daily value shows "N/A" instead of
            // 0.
            val temperatureHigh = meteoResponse.daily.temperature2mMax.firstOrNull().formatTemperature()
            val temperatureLow = meteoResponse.daily.temperature2mMin.firstOrNull().formatTemperature()
            locationSearchDomain = LocationSearchDomain(
                icon = weatherCodeType.iconWeather,
                name = addressText,
                timeZone = timeZone,
                description = description,
                tempCurrent = temperature,
                maxTem = temperatureHigh,
                minTem = temperatureLow,
                background = rangeTime?.detail()?.image ?: "file:///android_asset/images/img_sky_8h_16h30.png",
                latLng = location
            )
        } catch (e: Exception) {
            Timber.e("Failed to build search result")
            return null
        }
        return locationSearchDomain
    }

    override suspend fun searchPlaceByQuery(
        context: Context,
        value: String,
        onResult: (List<AutocompleteResult>) -> Unit
    ) {
        // Failures report an empty list, which the caller cannot tell apart from a query with no
        // predictions. The function does not suspend; results arrive only through the callback.
        try {
            val autocompleteRequest = FindAutocompletePredictionsRequest.builder().setQuery(value)
                .build()

            Places.createClient(context).findAutocompletePredictions(autocompleteRequest)
                .addOnSuccessListener { response ->
                    Timber.tag(tag).v("$response")
                    onResult(response.autocompletePredictions.map { prediction ->
                        AutocompleteResult(
                            address = prediction.getFullText(null).toString(),
                            placeId = prediction.placeId
                        )
                    })
                }.addOnFailureListener {
                    Timber.tag(tag).v(it.toString())
                    onResult(listOf())
                }
        } catch (e: Exception) {
            Timber.tag(tag).v(e.toString())
            onResult(listOf())
        }
    }

    override suspend fun encryptedKeyByAccessToken(): String? {
        val response = safeApiCall {
            forecastApiService.encryptedKeyByAccessToken()
        }
        // A Success without a "key" entry also gives null, the same as an error.
        return when (response) {
            is ApiResultModel.Success -> response.data["key"]
            is ApiResultModel.Error -> null
        }
    }

    override suspend fun accessTokenByDeviceToken(): String? {
        val response = safeApiCall {
            forecastApiService.accessTokenByDeviceToken()
        }
        // As with the key, a Success lacking "token" yields null.
        return when (response) {
            is ApiResultModel.Success -> response.data["token"]
            is ApiResultModel.Error -> null
        }
    }

    override suspend fun putAlertConfig(location: LatLng, fcmPushToken: String): Boolean {
        // Coordinates are sent as Double.toString text, e.g. 10.5 becomes "10.5".
        val request = AlertConfigRequest(
            latitude = location.latitude.toString(), longitude = location.longitude.toString(), fcmPushToken = fcmPushToken,
        )
        val response = safeApiCall { forecastApiService.alertsConfig(request) }
        // Any Success counts as saved, whatever its body; only Error reports false.
        return when (response) {
            is ApiResultModel.Error -> false
            is ApiResultModel.Success -> true
        }
    }
}
