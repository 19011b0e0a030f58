package analytics

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Looper
import app.analytics.AdjustCustomConfig
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An app event reaches the Firebase tracker; the reserved first_open name does not. Each event carries
 * its own time.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    @Test
    fun appEventReachesFirebaseButReservedNameIsDropped() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AnalyticsHub.initProviders(
            context, null, AdjustCustomConfig("", emptyMap()), false,
            arrayListOf(AnalyticsProvider.FIREBASE)
        ) {}
        AnalyticHelper.sellectMap("radar")
        AnalyticsHub.trackEvent(tracking.TrackingEvent("first_open", null))
        val names = FirebaseAnalytics.getInstance(context).loggedEvents.map { it.first }
        assertTrue(names.contains("select_map"))
        assertEquals(false, names.contains("first_open"))
    }

    @Test
    fun eventTimeIsTheTimeOfTheEvent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            AnalyticsHub.initProviders(
                context, null, AdjustCustomConfig("", emptyMap()), false,
                arrayListOf(AnalyticsProvider.FIREBASE)
            ) {}
        }
        // initAnalytics hands the ids to the trackers on the main thread, which runs here.
        val init = thread { runBlocking { AnalyticsHub.initAnalytics(context) } }
        while (init.isAlive) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val sent = System.currentTimeMillis()
        AnalyticHelper.sellectMap("radar")
        val event = FirebaseAnalytics.getInstance(context).loggedEvents.last { it.first == "select_map" }
        assertTrue(event.second!!.getLong("event_time") >= sent)
    }
}
