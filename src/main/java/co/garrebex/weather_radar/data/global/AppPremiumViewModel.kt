package co.garrebex.weather_radar.data.global

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives screens the store state; isPremium hides ads and unlocks premium features.
 */
class AppPremiumViewModel(
    storekitManager: StorekitManager
) : ViewModel() {
    val storekitStateFlow: StateFlow<StorekitState> = storekitManager.storekitStateFlow
}
