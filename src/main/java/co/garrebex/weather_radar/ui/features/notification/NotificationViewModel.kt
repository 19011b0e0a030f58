/*
 * Drives the notification settings screen by mirroring the stored time window and the stored list
 * of enabled notification type names from LocalStorage into NotificationState, and by turning taps
 * on items into edits of that list. Each edit reads the list's current value, changes it and
 * writes the whole list back, and the init collectors then push the new value into state. Enabling
 * Scheduled also adds two sub-types, stamps the start time and queues one-time WorkManager jobs
 * for forecast hours inside the window. Disabling it cancels the app's work. Other sub-types
 * change only while Scheduled is in the stored list.
 */
package co.garrebex.weather_radar.ui.features.notification

import androidx.lifecycle.viewModelScope

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.net.toUri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.repository.ForecastRepository
import co.garrebex.weather_radar.model.forecast.description
import co.garrebex.weather_radar.ui.features.notification.compose.DailyNotificationWorker
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationItemDomain
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationType
import co.garrebex.weather_radar.ui.theme.AppColor

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import m6.a_2

import s3.c_2

/**
 * localStorage is both the source of the flows watched in init and the store written on every
 * toggle, so state and storage stay in step only through those flows.
 */
class NotificationViewModel(
    private val localStorage: LocalStorage,
    private val forecastRepository: ForecastRepository,
    private val localizationManager: LocalizationManager
    ) : BaseViewModel<NotificationState, NotificationEvent, NotificationAction>() {

    companion object {

        private const val TAG = "NotificationViewModel"
    }

    init {
        // Each stored value is watched in its own coroutine, so one flow never waits on another,
        // and collectLatest abandons handling of an older value when a newer one arrives. With no
        // stored start time, the current time formatted by parseCurrentTime is shown instead.
        viewModelScope.launch {
            localStorage.getTimeFromNotification().collectLatest { time ->
                postEvent(NotificationEvent.SetTimeFromSchedule(time ?: parseCurrentTime()))
            }

        }
        viewModelScope.launch {
            // With no stored end time, the default is five hours after now, so at 21:15 the shown
            // end time is 02:15 of the next day, printed without a date.
            localStorage.getTimeToNotification().collectLatest { time ->
                postEvent(NotificationEvent.SetTimeToSchedule(time ?: parseCurrentTime(5)))
            }
        }
        viewModelScope.launch {
            // The stored list is copied into state as is, so a toggle written by
            // saveOnNotification appears on screen only once storage emits the new list.
            localStorage.getListOnNotification().collectLatest { list ->
                setState(viewState.value.copy(listOnNotification = list))
            }
        }


        // The item lists are fixed, so they are built once here and never reread from storage.
        initListItem()
    }

    override fun initState(): NotificationState {
        return NotificationState()
    }

    /**
     * Each event copies its payload into exactly one state field, and the two times stay as the
     * formatted strings they arrived as.
     */
    override fun onEventTriggered(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.SetTimeFromSchedule -> {
                setState(viewState.value.copy(timeFromSchedule = event.timeFrom))
            }

            is NotificationEvent.SetTimeToSchedule -> {
                setState(viewState.value.copy(timeToSchedule = event.timeTo))
            }

            is NotificationEvent.LaunchPermissionRequest -> {
                setState(viewState.value.copy(isPermissionRequest = event.isRequest))
            }
        }
    }

    override fun processAction(action: NotificationAction) {
        when (action) {
            is NotificationAction.SaveTimeSchedule -> {
                viewModelScope.launch {
                    // The same pattern is used by parseCurrentTime and by scheduleNotifications
                    // when parsing, so the stored strings must keep this shape to be read back.
                    // For example, hour 9 and minute 5 give "09:05" followed by the locale's
                    // day-period marker.
                    val formatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())
                    val time = LocalTime.of(action.hour, action.minute).format(formatter)
                    if (action.isFrom) {
                        localStorage.updateTimeFromNotification(time)
                    } else {
                        localStorage.updateTimeToNotification(time)
                    }
                }
            }

            is NotificationAction.NotificationClick -> {
                handelClickItem(action.type, action.context)
            }

            // Clears the permission-request flag that the LaunchPermissionRequest event set to
            // true.
            NotificationAction.ResetPermissionRequest -> {
                setState(viewState.value.copy(isPermissionRequest = null))
            }
            is NotificationAction.AllowNotification -> {
                viewModelScope.launch {
                    // Passing false for isRemove makes this add-only, so a granted permission adds
                    // Allow once and never removes it, even when Allow is already stored.
                    saveOnNotification(NotificationType.Allow, false)
                }
            }
            NotificationAction.UserNotAllowPermission -> {
                // The denial is kept in state, and handelClickItem checks it so that later Allow
                // taps open app settings instead of asking again.
                setState(viewState.value.copy(isNotAllowPermission = true))
            }
        }
    }

    /**
     * Each branch runs in viewModelScope because reading the stored list with firstOrNull
     * suspends. The context is used only to open system settings or to reach WorkManager.
     */
    private fun handelClickItem(type: NotificationType, context: Context) {
        when (type) {
            NotificationType.Allow -> {
                viewModelScope.launch {
                    // True when the stored list holds the Allow entry.
                    val isEnableNoti = localStorage.getListOnNotification()
                        .firstOrNull()?.contains(NotificationType.Allow.name)

                    // From API 31 on, a tap opens app settings when Allow is already stored or the
                    // user has denied before, and otherwise asks for the permission. Below API 31,
                    // every tap opens app settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        if (isEnableNoti == true) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = "package:${context.packageName}".toUri()
                            context.startActivity(intent)
                        } else if (viewState.value.isNotAllowPermission) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = "package:${context.packageName}".toUri()
                            context.startActivity(intent)
                        } else {
                            // Only raises a flag in state, leaving the actual permission prompt to
                            // whoever observes isPermissionRequest.
                            postEvent(NotificationEvent.LaunchPermissionRequest(true))
                        }
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = "package:${context.packageName}".toUri()
                        context.startActivity(intent)
                    }
                }
            }
            NotificationType.Scheduled -> {
                viewModelScope.launch {
                    // The toggle comes first and the list is then reread, so the check below sees
                    // the result: if Scheduled was absent it is now present and the enable path
                    // runs, otherwise the disable path runs.
                    saveOnNotification(NotificationType.Scheduled)
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        listOnNotification.apply {
                            // addAll appends without checking for entries already there, turning
                            // Precipitation and Major on along with Scheduled.
                            addAll(listOf(NotificationType.Precipitation.name, NotificationType.Major.name))
                        }
                        localStorage.updateListOnNotification(listOnNotification)
                        val formatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())
                        // The window's start is reset to the current time, while its end keeps
                        // whatever is stored, which scheduleNotifications reads next.
                        localStorage.updateTimeFromNotification(LocalTime.now().format(formatter))
                        // Scheduling runs only after the list and start time are written, because
                        // it reads the start time back from storage.
                        scheduleNotifications(context)
                    } else {
                        // Disabling Scheduled keeps only Allow entries, so [Allow, Precipitation,
                        // Major, Lightning] becomes [Allow] and every sub-type is dropped. A null
                        // list is written back as an empty list.
                        val list = listOnNotification?.filter {
                            it.equals(NotificationType.Allow.name)
                        }
                        localStorage.updateListOnNotification(list?.toMutableList() ?: mutableListOf())
                        // cancelAllWork cancels every WorkManager job of the app, not just the
                        // jobs named notification_ by scheduleNotifications.
                        WorkManager.getInstance(context).cancelAllWork()
                    }
                }
            }
            // This branch and each sub-type branch below it share one rule: the tap is ignored
            // unless Scheduled is in the stored list, and otherwise the type is toggled in or out
            // by saveOnNotification.
            NotificationType.Precipitation -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Precipitation)
                    }
                }
            }
            NotificationType.Major -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Major)
                    }
                }
            }
            NotificationType.Morning -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Morning)
                    }
                }
            }
            // Like the others, an Evening tap with Scheduled off changes nothing in storage or
            // state.
            NotificationType.Evening -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Evening)
                    }
                }
            }
            NotificationType.Lightning -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Lightning)
                    }
                }
            }
            NotificationType.Hurricane -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Hurricane)
                    }
                }
            }
            NotificationType.WeatherAlerts -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.WeatherAlerts)
                    }
                }
            }
            NotificationType.Thunderstorm -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Thunderstorm)
                    }
                }
            }
            NotificationType.WindAndFire -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.WindAndFire)
                    }
                }
            }
            NotificationType.Tropical -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Tropical)
                    }
                }
            }
            NotificationType.WinterSnowFreezing -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.WinterSnowFreezing)
                    }
                }
            }
            // Other follows the same rule as every sub-type above, and a null stored list counts
            // as Scheduled being off.
            NotificationType.Other -> {
                viewModelScope.launch {
                    val listOnNotification = localStorage.getListOnNotification().firstOrNull()
                    if (listOnNotification?.contains(NotificationType.Scheduled.name) == true) {
                        saveOnNotification(NotificationType.Other)
                    }
                }
            }
        }
    }

    /**
     * Builds four sections for the screen: permission and schedule switches, update kinds,
     * trackers and alerts, and alert categories. The icons are asset file URIs.
     */
    private fun initListItem() {
        val noti1 = NotificationItemDomain(
            title = "Allow notifications",
            icon = "file:///android_asset/icons/ic_notification_on.png",
            backgroundColor = AppColor.color4EB,
            type = NotificationType.Allow
        )
        val noti2 = NotificationItemDomain(
            title = "Scheduled",
            icon = "file:///android_asset/icons/ic_notification_scheduled.png",
            backgroundColor = AppColor.colorA45,
            type = NotificationType.Scheduled
        )
        val listCategory1 = listOf(noti1, noti2)
        val noti3 = NotificationItemDomain(
            title = "Precipitation updates",
            icon = "file:///android_asset/icons/ic_get_rain_alerts.png",
            backgroundColor = AppColor.color4EB,
            type = NotificationType.Precipitation
        )
        val noti4 = NotificationItemDomain(
            title = "Major changes",
            icon = "file:///android_asset/icons/ic_notification_major.png",
            backgroundColor = AppColor.colorE0D,
            type = NotificationType.Major
        )
        val noti5 = NotificationItemDomain(
            title = "Morning update",
            icon = "file:///android_asset/icons/ic_notification_sun.png",
            backgroundColor = AppColor.colorA45,
            type = NotificationType.Morning
        )
        val noti6 = NotificationItemDomain(
            title = "Evening update",
            icon = "file:///android_asset/icons/ic_notification_moon.png",
            backgroundColor = AppColor.color4DE,
            type = NotificationType.Evening
        )
        val listCategory2 = listOf(noti3, noti4,noti5, noti6)
        val noti7 = NotificationItemDomain(
            title = "Lightning tracker",
            icon = "file:///android_asset/icons/ic_track_lightning.png",
            backgroundColor = AppColor.colorB14,
            type = NotificationType.Lightning
        )
        val noti8 = NotificationItemDomain(
            title = "Hurricane tracker",
            icon = "file:///android_asset/icons/ic_track_hurricanes.png",
            backgroundColor = AppColor.color22D,
            type = NotificationType.Hurricane
        )
        val noti9 = NotificationItemDomain(
            title = "Severe weather alerts",
            icon = "file:///android_asset/icons/ic_notification_alerts.png",
            backgroundColor = AppColor.color80D,
            type = NotificationType.WeatherAlerts
        )
        val listCategory3 = listOf( noti7,noti8,noti9)
        // These last five items pass only title and type, taking every other field from
        // NotificationItemDomain's defaults.
        val noti10 = NotificationItemDomain(
            title = "Thunderstorm and tornado",
            type = NotificationType.Thunderstorm
        )
        val noti11 = NotificationItemDomain(
            title = "Wind and fire",
            type = NotificationType.WindAndFire
        )
        val noti12 = NotificationItemDomain(
            title = "Tropical cyclones",
            type = NotificationType.Tropical
        )
        val noti13 = NotificationItemDomain(
            title = "Winter, snow, freezing",
            type = NotificationType.WinterSnowFreezing
        )
        val noti14 = NotificationItemDomain(
            title = "Other",
            type = NotificationType.Other
        )
        val listCategory4 = listOf(noti10, noti11, noti12, noti13, noti14)
        // All four lists go in through a single setState, so the screen never sees some sections
        // filled and others empty.
        setState(viewState.value.copy(
            listCategory1 = listCategory1,
            listCategory2 = listCategory2,
            listCategory3 = listCategory3,
            listCategory4 = listCategory4
        ))
    }

    /**
     * Expects "HH:mm" text as found in hourly forecast times and returns true only strictly after
     * 18:30 or strictly before 05:30. So 19:00 and 04:00 count as night, while 18:30 exactly,
     * 05:30 and 12:00 do not.
     */
    private fun isTimeNight(time: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        val current = LocalTime.parse(time, formatter)

        val nightStart = LocalTime.of(18, 30)
        val nightEnd = LocalTime.of(5, 30)

        // The night range wraps past midnight
        return current.isAfter(nightStart) || current.isBefore(nightEnd)
    }

    /**
     * Only the time of day is printed, so an offset that crosses midnight wraps: at 22:40,
     * hourPlus 5 gives 03:40. The result uses the same pattern that SaveTimeSchedule stores.
     */
    fun parseCurrentTime(hourPlus: Long = 0): String {
        val nowTime = LocalDateTime.now().plusHours(hourPlus)
        val formatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())
        return nowTime.format(formatter)
    }

    /**
     * Toggles a type name in the stored list by mutating the list read from the flow and writing
     * it back whole. isRemove false turns this into add-only, and a duplicate is never added
     * because presence is checked first.
     */
    private suspend fun saveOnNotification(type: NotificationType, isRemove: Boolean = true) {
        val listOnNotification = localStorage.getListOnNotification().first()
        if (!listOnNotification.contains(type.name)) {
            listOnNotification.add(type.name)
            localStorage.updateListOnNotification(listOnNotification)
        } else {
            // With isRemove false, a type that is already present leaves storage untouched and
            // nothing is written.
            if (!isRemove) return
            listOnNotification.remove(type.name)
            localStorage.updateListOnNotification(listOnNotification)
        }
    }

    // Helper function to schedule notifications
    private suspend fun scheduleNotifications(context: Context) {
        // Any exception ends the whole run silently, so forecast slots after a failing one are not
        // scheduled, while jobs already enqueued stay queued.
        try {
            val workManager = WorkManager.getInstance(context)
            val formatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())

            // Get notification time range
            val timeFrom = localStorage.getTimeFromNotification().firstOrNull()?.let {
                // Parsing uses the same pattern SaveTimeSchedule writes, and a missing start falls
                // back to now.
                LocalTime.parse(it, formatter)
            } ?: LocalTime.now()

            // A missing end falls back to five hours after now, matching the default shown by the
            // init collector.
            val timeTo = localStorage.getTimeToNotification().firstOrNull()?.let {
                LocalTime.parse(it, formatter)
            } ?: LocalTime.now().plusHours(5)

            // Fetch weather forecast
            val response = forecastRepository.fetchWeatherForecast().first()
            // A null response gives an empty list, so nothing is scheduled and no work is
            // cancelled.
            val weatherList = response?.nextDayIndicator ?: emptyList()

            // Process each day's forecast
            weatherList.forEachIndexed { dayIndex, weather ->
                val hourlyForecasts = weather.detail.listOneHour

                // Process hourly forecasts
                hourlyForecasts.forEachIndexed { hourIndex, hourlyForecast ->
                    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
                    // Hourly times must be "HH:mm". Any other shape throws here and ends
                    // scheduling through the catch below.
                    val notificationTime = LocalTime.parse(hourlyForecast.time, timeFormatter)

                    // Check if notification time is within user's preferred range; a range whose
                    // end is before its start runs past midnight
                    val isInRange = if (timeFrom.isAfter(timeTo)) {
                        // A window whose start is after its end spans midnight, so 22:00 to 03:00
                        // accepts 23:00 and 01:00 but rejects 12:00.
                        notificationTime.isAfter(timeFrom) || notificationTime.isBefore(timeTo)
                    } else {
                        // Both bounds are exclusive, so in a 09:00 to 14:00 window, 09:00 and
                        // 14:00 are rejected and 13:00 is accepted.
                        notificationTime.isAfter(timeFrom) && notificationTime.isBefore(timeTo)
                    }
                    // The target moment starts from the current instant with month, day, hour,
                    // minute and second overwritten by the forecast slot. The forecast's month is
                    // 1-based, hence the minus one, and the year stays the current one.
                    if (isInRange) {
                        // Calculate exact delay for notification
                        val calendar = Calendar.getInstance().apply {
                            // Set the date from the weather forecast
                            set(Calendar.MONTH, weather.month - 1) // Calendar months are 0-based
                            set(Calendar.DAY_OF_MONTH, weather.date)
                            set(Calendar.HOUR_OF_DAY, notificationTime.hour)
                            set(Calendar.MINUTE, notificationTime.minute)
                            set(Calendar.SECOND, 0)
                            // Keep the current year
                        }
                        // Calculate delay in milliseconds
                        val delayMillis = calendar.timeInMillis - System.currentTimeMillis()
                        // Only schedule if the time hasn't passed yet
                        a_2.a.u(TAG)
                        c_2.i()
                        // Past slots are skipped. Now 14:20 and a 15:00 slot today give a delay of
                        // about 2,400,000 ms. The worker receives the night flag, a title built
                        // from temperature and rain probability, a localized weather description
                        // and the unpadded time, so 09:05 arrives as "9:5". Each job is named by
                        // day and hour index with REPLACE, so rescheduling overwrites the job for
                        // the same slot.
                        if (delayMillis > 0) {
                            // Create input data for worker
                            val inputData = workDataOf(
                                "isNight" to isTimeNight(hourlyForecast.time).toString(),
                                "title" to "${hourlyForecast.temp} - ${hourlyForecast.rainProbability}",
                                "description" to localizationManager.getLocalized(
                                    hourlyForecast.weatherCode?.description()?: ""
                                ),
                                "time" to "${notificationTime.hour}:${notificationTime.minute}"
                            )

                            a_2.a.u(TAG)
                            c_2.i()
                            // Create work request
                            val workRequest = OneTimeWorkRequestBuilder<DailyNotificationWorker>()
                                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                                .setInputData(inputData)
                                .build()

                            a_2.a.u(TAG)
                            c_2.i()
                            // Generate unique work name
                            val workName = "notification_${dayIndex}_${hourIndex}"
                            // Schedule the work
                            workManager.enqueueUniqueWork(
                                workName,
                                ExistingWorkPolicy.REPLACE,
                                workRequest
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Scheduling failures are ignored
        }
    }
}
