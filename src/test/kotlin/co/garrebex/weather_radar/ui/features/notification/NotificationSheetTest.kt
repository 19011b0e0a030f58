package co.garrebex.weather_radar.ui.features.notification

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationAction
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationSheet
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notifications sheet: toggles change only while Allow is on and stay on after a restart, Schedule
 * (or a picked window) queues the daily worker, which posts the forecast.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // WorkManager on a clock the test moves; its delayed starts wait in [due] until the test runs them.
    private var now = System.currentTimeMillis()
    private val due = mutableListOf<Runnable>()

    /** Runs the main looper (where the view model's coroutines resume) until [done], for up to [steps] x 50 ms. */
    private fun settle(steps: Int = 100, done: () -> Boolean): Boolean {
        repeat(steps) { if (done()) return true; Thread.sleep(50); rule.waitForIdle() }
        return false
    }

    private fun stored() = runBlocking { AppHarness.localStorage().getListNotification().first() }

    /** Shows the sheet in place of the app's screen; returns the view model it shows. */
    private fun openSheet(scenario: ActivityScenario<ComponentActivity>): NotificationViewModel {
        lateinit var model: NotificationViewModel
        scenario.onActivity { it.setContent { NotificationSheet({}, hiltViewModel<NotificationViewModel>().also { model = it }) } }
        rule.waitForText("Precipitation updates")
        // The permission and the stored toggles reach the sheet's state a moment later.
        settle(20) { false }
        return model
    }

    /** Home opens on the paywall for a user who is not premium; its close button shows after a few seconds. */
    private fun closePaywall() {
        assertTrue(settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty()
        })
        rule.onNodeWithContentDescription("Close").performClick()
    }

    @Test
    fun togglesAreStoredAndScheduleQueuesTheWorkerThatPosts() {
        val app = AppHarness.app
        WorkManager.initialize(app, Configuration.Builder()
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor())
            .setClock { now }.setDefaultProcessName(app.packageName)
            .setRunnableScheduler(object : RunnableScheduler {
                override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) { due += runnable }
                override fun cancel(runnable: Runnable) { due -= runnable }
            }).build())
        // A window picked earlier: the whole day.
        runBlocking {
            AppHarness.localStorage().updateTimeStartNotification("00:00 AM")
            AppHarness.localStorage().updateTimeEndNotification("23:59 PM")
        }
        val scenario = AppHarness.launch(firstOpen = false)
        closePaywall()
        // The Forecast tab shows once the stand-in's forecast has loaded; the sheet schedules from it.
        rule.onNodeWithText("Forecast").performClick()
        rule.waitForText("°")
        // Without the permission Allow is off and a weather toggle does not change.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var model = openSheet(scenario)
        rule.onNodeWithText("Major changes").performClick()
        settle(10) { false }
        assertFalse("Major" in stored() || NotifyWeatherType.Major in model.viewState.value.weatherEnable)
        // Allow asks for the permission; the user grants it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        rule.onNodeWithText("Allow notifications").performClick()
        assertTrue(settle { NotifyGeneralType.Allow in model.viewState.value.generalEnable })
        rule.onNodeWithText("Precipitation updates").performClick()
        assertTrue(settle { "Precipitation" in stored() })

        rule.onNodeWithText("Scheduled").performClick()
        val wm = WorkManager.getInstance(app)
        val queued = { wm.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get() }
        assertTrue(settle { queued().isNotEmpty() })
        assertTrue("Schedule" in stored())

        // Two days later every slot is due: the workers run and post the forecast.
        now += TimeUnit.DAYS.toMillis(2)
        due.toList().forEach { it.run() }
        val posted = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        assertTrue(settle { posted().isNotEmpty() })
        val title = shadowOf(posted().first()).contentTitle.toString()
        assertTrue(title, Regex("\\d.* - \\d+").containsMatchIn(title))

        // Schedule off cancels what is left.
        rule.onNodeWithText("Scheduled").performClick()
        assertTrue(settle { queued().isEmpty() })

        // A window picked while Schedule is off turns it on and stores it; a window past midnight gets its slots.
        model.postAction(NotificationAction.PickerTimeNotify(22, 0, 6, 0, app))
        assertTrue(settle { queued().isNotEmpty() })
        assertTrue("Schedule" in stored())

        // After a restart Allow and the weather toggle are still on.
        scenario.close()
        model = openSheet(AppHarness.launch(firstOpen = false))
        assertTrue(settle {
            NotifyGeneralType.Allow in model.viewState.value.generalEnable &&
                NotifyWeatherType.Precipitation in model.viewState.value.weatherEnable
        })
    }
}
