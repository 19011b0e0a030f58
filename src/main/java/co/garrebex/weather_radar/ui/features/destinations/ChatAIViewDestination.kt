/*
 * Registers ChatAIView as a navigation destination that takes no arguments and draws that screen.
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIView
import com.ramcosta.composedestinations.scope.DestinationScope

object ChatAIViewDestination : DirectionDestination {
    override val baseRoute: String = "ChatAIView"

    /**
     * There are no argument placeholders to append, so the full route is just the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The scope's navigator is passed down so the screen can move to other destinations.
        ChatAIView(
            navigator = this.destinationsNavigator
        )
    }
}
