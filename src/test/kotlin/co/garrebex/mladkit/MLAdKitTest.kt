package co.garrebex.mladkit

import android.app.Activity
import android.os.Looper
import co.garrebex.mladkit_core.model.AdConfig
import co.garrebex.mladkit_core.model.AdDisplayStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With no ad network the first app-open ad reports Failed, so the splash goes on. */
@RunWith(RobolectricTestRunner::class)
class MLAdKitTest {
    @Test
    fun firstAppOpenAdFailsWithoutAdNetwork() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var initialized = false
        MLAdKit.init(
            activity.applicationContext,
            AdConfig(firstAppOpenAdUnitIds = listOf(MLAdKit.appOpenTestAdUnitId)),
            null,
            emptyList(),
            false
        ) { initialized = it }
        MLAdKit.updateActivity(activity)
        val statuses = mutableListOf<AdDisplayStatus>()
        MLAdKit.forceShowFirstAppOpenAd { statuses.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(initialized)
        assertEquals(listOf(AdDisplayStatus.Failed), statuses)
    }
}
