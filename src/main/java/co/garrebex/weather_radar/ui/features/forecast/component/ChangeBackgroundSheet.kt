/*
 * Shows a grid of every ForegroundWeatherType entry so the user can pick the forecast background.
 * The current choice is read from the forecast view model's state and marked with a coloured
 * border. Tapping a tile sends a ChangeBackgroundWeather action to the same view model, and the
 * grid redraws when the new state arrives. The back icon only calls onBack, so closing the sheet
 * is left to the caller.
 */
package co.garrebex.weather_radar.ui.features.forecast.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastAction
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import coil.compose.AsyncImage
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/**
 * The default hiltViewModel() is scoped to the current ViewModelStoreOwner, so the highlight
 * matches the forecast screen only if both use the same owner or the caller passes the instance
 * in.
 */
@Composable
public fun ChangeBackgroundSheet(
    onBack: () -> Unit,
    model: ForecastViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on each emission of viewState, so the border follows
    // state.foregroundImage without any local selection state.
    val state by model.viewState.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    BaseView(
        topBar = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back icon (icon font glyph 61700), tinted white
                FaIcon(
                    FaIconType.SolidIcon(61700),
                    Modifier.clickable { onBack() },
                    28.dp,
                    AppColor.White,
                )
                Text(
                    text = AppUtil.langFromResource(R.string.background_header_title),
                    style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                // The 24.dp spacer roughly balances the 28.dp back icon, so SpaceBetween keeps the
                // title near the centre of the row.
                HSpacing(24.dp)
            }
        },
        content = {
            LazyVerticalGrid(
                contentPadding = PaddingValues(16.dp),
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Tiles are addressed by index into entries, so enum order sets grid order: with
                // two fixed columns, entries 0 and 1 fill the first row and 2 and 3 the second,
                // and an odd count leaves the last row half filled.
                items(ForegroundWeatherType.entries.size) {
                    // Clipping comes first so the fill and the click ripple take the 16.dp rounded
                    // corners, and the border uses the same shape.
                    Box(
                        contentAlignment = Alignment.TopCenter,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                color = AppColor.ColorF3B,
                                shape = RectangleShape,
                            )
                            .border(
                                BorderStroke(
                                    3.dp,
                                    when (state.foregroundImage == ForegroundWeatherType.entries[it]) {
                                        // Only the entry equal to the stored foreground image gets
                                        // the visible 3.dp stroke; the others get a transparent
                                        // one.
                                        true -> AppColor.Color4EB
                                        false -> AppColor.Transparent
                                    },
                                ),
                                RoundedCornerShape(16.dp),
                            )
                            .clickable {
                                // No local selection changes here, so the highlight moves only
                                // after the view model publishes new state; tapping the tile that
                                // is already selected still posts the action.
                                model.postAction(
                                    ForecastAction.ChangeBackgroundWeather(
                                        ForegroundWeatherType.entries[it],
                                    ),
                                )
                            },
                    ) {
                        // Coil loads the entry's image; no description is given because the name
                        // text sits on top.
                        AsyncImage(
                            model = ForegroundWeatherType.entries[it].image,
                            contentDescription = null,
                        )
                        // With TopCenter alignment, the 30.dp top padding places the name over the
                        // upper part of the image.
                        Text(
                            text = ForegroundWeatherType.entries[it].nameType,
                            modifier = Modifier.padding(top = 30.dp),
                            style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
        },
    )
}
