package co.garrebex.weather_radar.base

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import co.garrebex.weather_radar.AppResources
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view model pattern every screen uses, and a themed screen reading the app's resources. */
@RunWith(RobolectricTestRunner::class)
class BaseFoundationTest {
    @get:Rule
    val rule = createComposeRule()

    data class CounterState(val count: Int = 0) : BaseState()
    sealed class CounterEvent { data class Added(val by: Int) : CounterEvent() }
    sealed class CounterAction { data object Add : CounterAction() }

    class CounterViewModel : BaseViewModel<CounterState, CounterEvent, CounterAction>() {
        override fun initState() = CounterState()
        override fun onEventTriggered(event: CounterEvent) {
            when (event) {
                is CounterEvent.Added -> setState(viewState.value.copy(count = viewState.value.count + event.by))
            }
        }
        override fun processAction(action: CounterAction) {
            when (action) {
                CounterAction.Add -> postEvent(CounterEvent.Added(2))
            }
        }
    }

    @Test
    fun actionBecomesEventBecomesStateAndThemedScreenShowsResources() {
        val vm = CounterViewModel()
        vm.postAction(CounterAction.Add)
        assertEquals(2, vm.viewState.value.count)
        vm.showLoading()
        assertEquals(ViewStatus.Loading, vm.baseViewLoading.value.viewStatus)
        vm.hideLoading()
        assertEquals(ViewStatus.Idle, vm.baseViewLoading.value.viewStatus)

        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every string and colour id the code knows (AppResources) is R's id and resolves.
        for ((known, generated) in listOf(AppResources.string::class.java to R.string::class.java,
                AppResources.color::class.java to R.color::class.java)) {
            for (field in known.declaredFields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
                val id = field.getInt(null)
                assertEquals(field.name, id, generated.getField(field.name).getInt(null))
                assertEquals(field.name, field.name, context.resources.getResourceEntryName(id))
            }
        }
        assertEquals("Weather Radar", context.getString(AppResources.string.app_name))
        context.assets.open("images/img_bg_splash.jpg").use { assertEquals(0xFF, it.read()) }

        rule.setContent {
            AppTheme {
                BaseView { Text(stringResource(R.string.app_name), style = AppTextStyle.typography.bodySmall) }
            }
        }
        rule.onNodeWithText("Weather Radar").assertExists()
    }
}
