/*
 * Draws the chat screen's top bar: a back icon, a title that follows the pager page, and either a
 * crown that opens the subscription screen or an empty 24 dp spacer. The back icon first steps
 * back through the pager pages. Once on page 0, it either raises the save-message flag when the
 * current chat has messages and was not opened from history, or pops the chat screen. The pager
 * state, chat state and flag all come from the caller; this function only reads the first two and
 * sets the flag.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusPopStack
import co.garrebex.weather_radar.navigation.navigateWithArg
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import image.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ChatAIViewTopBarContent(
    manager: LocalizationManager,
    statePage: PagerState,
    isPremium: Boolean,
    scope: CoroutineScope,
    statusCheckSaveMessage: MutableState<Boolean>,
    navController: NavController,
    stateChat: State<ChatAiState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FaIcon(
            FaIconType.SolidIcon(61453),
            Modifier
                .size(24.dp)
                .clickable {
                    // The branches are checked in order, so stepping back a page always wins over
                    // the save check while any page above 0 is shown.
                    when {
                        statePage.currentPage > 0 -> {
                            // scrollToPage suspends, so it runs in the caller's scope rather than
                            // directly inside the click callback.
                            scope.launch {
                                scrollToPreviousPage(statePage)
                            }
                        }

                        // For example, page 0 with 3 messages and a null historySellected sets the
                        // flag and pops nothing.
                        stateChat.value.messages.isNotEmpty() && stateChat.value.historySellected == null -> {
                            statusCheckSaveMessage.value = true
                        }
                        else -> {
                            navController.cusPopStack(ScreenName.ChatAiScreen)
                        }
                    }
                },
            tint = AppColor.white
        )
        // Because currentPage is read here, the title recomposes and switches as soon as the pager
        // moves.
        Text(
            text = manager.getLocalized(if (statePage.currentPage == 0) "ai_forecast" else "history"),
            style = AppTextStyle.typography.l.copy(fontWeight = FontWeight.Bold)
        )
        if (!isPremium) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_crown.png",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        navController.navigateWithArg(
                            ScreenName.SubscriptionScreen,
                            argument = SubscriptionArg(
                                fromScreen = "AI_CHAT",
                                description = "AI_CHAT"
                            )
                        )
                    },
                contentDescription = null
            )
        } else {
            // This keeps a 24 dp slot so that SpaceBetween still leaves the title centred between
            // two equal 24 dp ends.
            HSpacing(24.dp)
        }
    }
}
