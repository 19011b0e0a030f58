/*
 * Holds the state of the notification settings screen and turns user actions into changes in local
 * storage and in WorkManager jobs. Actions arrive through processAction, which runs the work in
 * coroutines on viewModelScope. Each toggle writes the type name to storage, reads the stored list
 * back, and sets state from what that list holds. Apart from the permission result, the Allow
 * setting and the time picker, every change is ignored unless Allow is already in generalEnable.
 * Turning Schedule on reads the stored time window and the daily forecast, then queues one delayed
 * worker for each future hourly slot inside the window; turning it off cancels all work.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.util.fastForEachIndexed
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import co.garrebex.weather_radar.ui.features.notification.compose.DailyNotificationWorker
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationSettings
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType
import co.garrebex.weather_radar.util.AppUtil
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Uses LocalStorage for the list of enabled type names and the schedule times, and ForecastUseCase
 * for the hourly forecast used when queueing notifications.
 */
class NotificationViewModel(
    private val localStorage: LocalStorage,
    private val forecastUseCase: ForecastUseCase
) : BaseViewModel<NotificationState, NotificationEvent, NotificationAction>() {

    private val TAG: String = "NotificationViewModel"

    override fun onEventTriggered(event: NotificationEvent) {}

    /**
     * Starts from a default NotificationState; in this class, stored settings are loaded into
     * state only when a permission result reaches permissionNotification.
     */
    override fun initState(): NotificationState {
        return NotificationState()
    }

    /**
     * Dispatches each action; all but NotificationPermission launch a coroutine here, and
     * permissionNotification launches its own.
     */
    override fun processAction(action: NotificationAction) {
        when (action) {
            is NotificationAction.PickerTimeNotify -> {
                viewModelScope.launch {
                    saveTimePicker(
                        startHour = action.startHour,
                        startMinute = action.startMinute,
                        endHour = action.endHour,
                        endMinute = action.endMinute,
                        context = action.context
                    )
                }
            }

            is NotificationAction.NotificationPermission -> {
                permissionNotification(action.isGranted)
            }

            is NotificationAction.GeneralSetting -> {
                viewModelScope.launch {
                    // A general type other than Allow is toggled only while Allow is in state;
                    // choosing Allow never writes to storage and instead opens settings or asks
                    // for permission.
                    if (action.generalType != NotifyGeneralType.Allow) {
                        if (viewState.value.generalEnable.contains(NotifyGeneralType.Allow)) {
                            switchGeneralAction(
                                action.generalType,
                                action.context
                            )
                        }
                    } else {
                        settingAllowTrigger(
                            action.context,
                            action.launchRequest
                        )
                    }
                }
            }

            is NotificationAction.WeatherChange -> {
                viewModelScope.launch {
                    // Weather, overlay and alert toggles are dropped silently while Allow is
                    // absent, so nothing is stored and state stays as it was.
                    if (viewState.value.generalEnable.contains(NotifyGeneralType.Allow)) {
                        switchWeatherAction(action.weatherType)
                    }
                }
            }

            is NotificationAction.OverlayChange -> {
                viewModelScope.launch {
                    if (viewState.value.generalEnable.contains(NotifyGeneralType.Allow)) {
                        switchOverlayAction(action.overLayType)
                    }
                }
            }

            is NotificationAction.WeatherAlert -> {
                viewModelScope.launch {
                    if (viewState.value.generalEnable.contains(NotifyGeneralType.Allow)) {
                        switchAlertAction(action.typeAlert)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the state from storage after a permission result. Example: state has [Schedule],
     * isGranted is true and storage holds [Schedule], so generalEnable becomes the set {Schedule,
     * Allow}.
     */
    private fun permissionNotification(isGranted: Boolean) {
        viewModelScope.launch {
            Timber.tag(TAG).d("permission granted: %s", isGranted)
            // A set lets the stored names merge with the permission result without duplicates.
            val generalList = viewState.value.generalEnable.toMutableSet()
            if (isGranted) {
                generalList.add(NotifyGeneralType.Allow)
            } else {
                generalList.remove(NotifyGeneralType.Allow)
            }
            Timber.tag(TAG).d("enabled before the stored list: %s", generalList)
            // Stored general types are added after the permission result, so a stored Allow stays
            // in the list even when isGranted is false.
            initSetting().run {
                generalList.addAll(this.general)
                // Only generalEnable merges state with storage; the other three lists and both
                // times are replaced outright by the stored values.
                setState(
                    viewState.value.copy(
                        generalEnable = generalList.toList(),
                        weatherEnable = this@run.weather,
                        overlayEnable = this@run.overlay,
                        alertEnable = this@run.alert,
                        scheduleStartTime = this@run.scheduleStartTime,
                        scheduleEndTime = this@run.scheduleEndTime
                    )
                )
            }
        }
    }

    /**
     * Sorts each stored string into the enum with an entry of exactly that name. A string that
     * matches no entry is dropped, and one that matches names in several enums is added to each of
     * them.
     */
    private suspend fun initSetting(): NotificationSettings {
        // first() takes the current value of each storage flow, so this suspends until storage
        // emits once.
        val notifyList = localStorage.getListNotification().first()
        val notifyGeneral = mutableListOf<NotifyGeneralType>()
        val notifyWeather = mutableListOf<NotifyWeatherType>()
        val notifyOverlay = mutableListOf<NotifyOverlayType>()
        val severeAlert = mutableListOf<SevereAlertType>()
        val timeStart = localStorage.getTimeStartNotification().first()
        val timeEnd = localStorage.getTimeEndNotification().first()
        notifyList.forEach {
            NotifyGeneralType.entries.firstOrNull { type -> type.name == it }?.let {
                notifyGeneral.add(it)
            }
            NotifyWeatherType.entries.firstOrNull { type -> type.name == it }?.let {
                notifyWeather.add(it)
            }
            NotifyOverlayType.entries.firstOrNull { type -> type.name == it }?.let {
                notifyOverlay.add(it)
            }
            SevereAlertType.entries.firstOrNull { type -> type.name == it }?.let {
                severeAlert.add(it)
            }
        }
        return NotificationSettings(
            general = notifyGeneral,
            weather = notifyWeather,
            overlay = notifyOverlay,
            alert = severeAlert,
            scheduleStartTime = timeStart,
            scheduleEndTime = timeEnd
        )
    }

    /**
     * The result is whether the name is in the stored list after the update; the switch methods
     * set state from it, so state follows what storage holds rather than what was asked for.
     */
    private suspend fun saveLocalStorage(type: String): Boolean {
        localStorage.updateListNotification(type)
        return localStorage.getListNotification().first().contains(type)
    }

    private suspend fun saveTimePicker(
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        context: Context
    ) {
        // scheduleNotifications parses the stored strings with this same pattern, so the two must
        // stay in step. Example: hour 19, minute 5 formats as 19:05 followed by the locale's
        // day-period text, such as PM in English.
        val formatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())
        // LocalTime.of throws for hours outside 0 to 23 or minutes outside 0 to 59, so callers
        // must pass values in those ranges.
        val startTime = LocalTime.of(startHour, startMinute)
        val endTime = LocalTime.of(endHour, endMinute)
        val timeStart = startTime.format(formatter)
        val timeEnd = endTime.format(formatter)
        // Both times are stored before any scheduling, because scheduleNotifications reads the
        // window back from storage, not from state.
        localStorage.updateTimeStartNotification(timeStart)
        localStorage.updateTimeEndNotification(timeEnd)
        val generalList = viewState.value.generalEnable.toMutableSet()
        // A window picked while Schedule is off turns it on: it is stored, and its notifications
        // are queued.
        if (NotifyGeneralType.Schedule !in generalList) {
            generalList.add(NotifyGeneralType.Schedule)
            setState(
                viewState.value.copy(
                    generalEnable = generalList.toList(),
                    scheduleStartTime = timeStart,
                    scheduleEndTime = timeEnd
                )
            )
            // Runs after setState, so Schedule is already in state; it then writes the name to
            // storage and queues the notifications only if storage ends up holding it.
            switchGeneralAction(NotifyGeneralType.Schedule, context)
        } else{
            // With Schedule already on, only the shown times change; work queued earlier keeps the
            // old window until Schedule is switched again.
            setState(
                viewState.value.copy(
                    scheduleStartTime = timeStart,
                    scheduleEndTime = timeEnd
                )
            )
        }
    }

    /**
     * Queues one delayed worker per forecast hour that lies inside the stored window and is still
     * in the future.
     */
    private suspend fun scheduleNotifications(context: Context) {
        try {
            val workManager = WorkManager.getInstance(context)

            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.getDefault())
            val startTimeString = localStorage.getTimeStartNotification().firstOrNull()
            // With nothing stored, the window runs from now to five hours later. Example: at 10:00
            // it is 10:00 to 15:00, so slots 11:00 through 14:00 qualify.
            val startTime = startTimeString?.let { LocalTime.parse(it, timeFormatter) } ?: LocalTime.now()
            val endTimeString = localStorage.getTimeEndNotification().firstOrNull()
            val endTime = endTimeString?.let { LocalTime.parse(it, timeFormatter) } ?: LocalTime.now().plusHours(5)
            val dailyWeatherList = forecastUseCase.dailyWeatherInfo().first()

            dailyWeatherList.fastForEachIndexed { dailyIndex, daily ->
                daily.listOneHour.fastForEachIndexed { hourlyIndex, hourlyWeather ->
                    val hourlyTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
                    // Hourly times must parse as HH:mm; a string that does not parse throws, and
                    // the catch below then ends the whole loop.
                    val time = LocalTime.parse(hourlyWeather.time, hourlyTimeFormatter)
                    // Both bounds are exclusive, so slots exactly at start or end are skipped. An
                    // end earlier than the start is a window past midnight.
                    val isInWindow = if (startTime.isAfter(endTime)) {
                        // Example: start 22:00 and end 06:00 take 23:00 and 02:00 but not 12:00.
                        time.isAfter(startTime) || time.isBefore(endTime)
                    } else {
                        time.isAfter(startTime) && time.isBefore(endTime)
                    }
                    if (isInWindow) {
                        // Combine the hourly weather time with the corresponding daily weather date
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.MONTH, daily.pairDateMonth.second.toInt() - 1) // Months are zero-indexed
                            set(Calendar.DAY_OF_MONTH, daily.pairDateMonth.first.toInt())
                            set(Calendar.HOUR_OF_DAY, time.hour)
                            set(Calendar.MINUTE, time.minute)
                            set(Calendar.SECOND, 0)
                        }

                        // Year and milliseconds are left as Calendar.getInstance() set them, so
                        // only month, day, hour, minute and second come from the forecast.
                        val triggerTimeMillis = calendar.timeInMillis
                        Timber.tag(TAG).d("slot %s in %s", time, dailyIndex)
                        val delayMillis = triggerTimeMillis - System.currentTimeMillis()

                        // Slots already past, including earlier hours of the current day, give a
                        // delay of zero or less and are skipped.
                        if (delayMillis > 0) {
                            // Every value is passed as a string. isNight becomes "true" or
                            // "false", and time is not zero-padded, so 09:05 becomes "9:5".
                            val inputData = Data.Builder().putAll(
                                mapOf(
                                    "isNight" to AppUtil.isNight(hourlyWeather.time).toString(),
                                    "title" to "${hourlyWeather.temp} - ${hourlyWeather.rainProbability}",
                                    "description" to (hourlyWeather.weatherCode?.description
                                        ?: ""),
                                    "time" to "${time.hour}:${time.minute}"
                                )
                            ).build()
                            Timber.tag(TAG).d("work input %s", inputData)
                            val workRequest =
                                OneTimeWorkRequestBuilder<DailyNotificationWorker>().setInitialDelay(
                                    delayMillis,
                                    TimeUnit.MILLISECONDS
                                ).setInputData(inputData).build()
                            Timber.tag(TAG).d("enqueue %s", workRequest.id)

                            // The unique name is keyed on day and hour position, so a later run
                            // replaces the work at each matching position instead of adding a
                            // copy. Positions that no longer fall in the window keep their earlier
                            // work.
                            workManager.enqueueUniqueWork(
                                "notification_${dailyIndex}_${hourlyIndex}",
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

    /**
     * Acts only on API 33 and above, where posting notifications needs a runtime permission. If
     * Allow is on, it opens the app's system details page; otherwise it runs the caller's
     * permission request. Below 33 nothing happens.
     */
    private fun settingAllowTrigger(context: Context, launchRequest: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (NotifyGeneralType.Allow in viewState.value.generalEnable) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            } else {
                launchRequest()
            }
        }
    }

    /**
     * Toggles a general type in storage and mirrors the stored result in state. For Schedule, a
     * stored result queues notifications, and an unstored one cancels every unfinished WorkManager
     * job of the app, not only the ones queued here.
     */
    private suspend fun switchGeneralAction(generalType: NotifyGeneralType, context: Context) {
        val isSuccess = saveLocalStorage(generalType.name)
        val general = viewState.value.generalEnable.toMutableSet()
        if (isSuccess) {
            general.add(generalType)
        } else {
            general.remove(generalType)
        }
        setState(viewState.value.copy(generalEnable = general.toList()))
        if (generalType == NotifyGeneralType.Schedule) {
            if (isSuccess) {
                scheduleNotifications(context)
            } else {
                WorkManager.getInstance(context).cancelAllWork()
            }
        }
    }

    /**
     * Same store-then-mirror pattern applied to weatherEnable; no work is queued or cancelled.
     */
    private suspend fun switchWeatherAction(weatherType: NotifyWeatherType) {
        val isSuccess = saveLocalStorage(weatherType.name)
        val weather = viewState.value.weatherEnable.toMutableSet()
        if (isSuccess) {
            weather.add(weatherType)
        } else {
            weather.remove(weatherType)
        }
        setState(viewState.value.copy(weatherEnable = weather.toList()))
    }

    /**
     * Same pattern for overlayEnable, taking the result from storage rather than from the
     * requested change.
     */
    private suspend fun switchOverlayAction(overLayType: NotifyOverlayType) {
        val isSuccess = saveLocalStorage(overLayType.name)
        val overLay = viewState.value.overlayEnable.toMutableSet()
        if (isSuccess) {
            overLay.add(overLayType)
        } else {
            overLay.remove(overLayType)
        }
        setState(viewState.value.copy(overlayEnable = overLay.toList()))
    }

    /**
     * Same pattern for alertEnable; a name that storage does not hold after the update is removed
     * from state even if it was never there.
     */
    private suspend fun switchAlertAction(typeAlert: SevereAlertType) {
        val isSuccess = saveLocalStorage(typeAlert.name)
        val alert = viewState.value.alertEnable.toMutableSet()
        if (isSuccess) {
            alert.add(typeAlert)
        } else {
            alert.remove(typeAlert)
        }
        setState(viewState.value.copy(alertEnable = alert.toList()))
    }

}
