package analytics

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.analytics.AdjustCustomConfig
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An app event reaches the Firebase tracker; the reserved first_open name does not. */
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
}
