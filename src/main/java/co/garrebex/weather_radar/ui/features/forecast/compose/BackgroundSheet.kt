/*
 * Shows a modal bottom sheet where the user picks a foreground weather type from a two-column grid
 * of tiles, one per ForegroundWeatherType entry, each with its image and localized name. The
 * current choice comes from the forecast view model's viewState. Tapping a tile posts a
 * ChangeBackground action to that view model, and the updated state feeds back into the border
 * highlight. A header row holds a close glyph whose lambda hides the sheet from a coroutine, a
 * localized title and a spacer.
 */
package co.garrebex.weather_radar.ui.features.forecast.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.base.BaseBottomSheet
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.forecast.ForecastAction
import co.garrebex.weather_radar.ui.features.forecast.ForecastViewModel
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.forecast.domain.image
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import i0.j_2
import kotlinx.coroutines.launch
import l4.b_2
import l4.d_2
import p.D_2

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackgroundSheet(
    modalBottomSheetState: ModalBottomSheetState,
    model: ForecastViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // state.value inside each grid item makes those items recompose when foregroundWeatherType
    // changes.
    val state = model.viewState.collectAsStateWithLifecycle()
    // ModalBottomSheetState.hide is a suspend function and click lambdas are not coroutines, so it
    // needs a scope. This scope is bound to the composition, so a running hide is cancelled if
    // BackgroundSheet leaves it.
    val scope = rememberCoroutineScope()
    // CompositionLocal .current can only be read in a composable context, so it is read once here,
    // and the non-composable lambdas below capture the result.
    val localizeManager = LocalLocalizationManager.current

    BaseBottomSheet(
        modalBottomSheetState = modalBottomSheetState,
        content = {
            // The sheet body is only composed while the sheet is shown
            if (modalBottomSheetState.isVisible) {
                BaseView(
                    toolbarOptional = {
                       Row(
                           modifier = Modifier
                               .fillMaxWidth()
                               .padding(16.dp, 16.dp),
                           horizontalArrangement = Arrangement.SpaceBetween,
                           verticalAlignment = Alignment.CenterVertically
                       ){
                           // Close icon (icon-font glyph 61700) hides the sheet
                           b_2.a(
                               d_2(61700),
                               j_2.g(
                                   Modifier,
                                   {
                                       // hide suspends until the sheet's hide animation finishes.
                                       // When isVisible turns false, the body below stops being
                                       // composed.
                                       scope.launch {
                                           modalBottomSheetState.hide()
                                       }
                                   },
                                   3
                               ),
                               28.dp,
                               tint = AppColor.white,
                           )
                           Text(
                               text = localizeManager.getLocalized("background_header_title"),
                               style = AppTextStyle.typography.l.copy(fontWeight = FontWeight.Bold)
                           )
                           // With SpaceBetween and three children, the title is placed midway
                           // between the close glyph and this trailing spacer. The spacer keeps
                           // the title from being pushed against the right edge.
                           HSpacing(24.dp)
                       }
                    },
                    content = {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            contentPadding = PaddingValues(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Entries come in declaration order. The item count equals the entry
                            // count, and each item's index is used to look up its entry.
                            ForegroundWeatherType.entries.let { listImage ->
                                items(listImage.size) {
                                    // Every tile draws a 3dp border, transparent when not selected
                                    // and color4EB when selected, so selecting a tile never
                                    // changes its size or shifts the grid. clip comes before
                                    // background so the fill is rounded too.
                                    Box(
                                        modifier = j_2.g(
                                            Modifier
                                                .clip(RoundedCornerShape(16.dp))
                                                .background(AppColor.colorF3B)
                                                .border(
                                                    width = 3.dp,
                                                    color = if (state.value.foregroundWeatherType == listImage[it])
                                                        AppColor.color4EB
                                                    else AppColor.transparent,
                                                    shape = RoundedCornerShape(16.dp)
                                                ),
                                            {
                                                // The highlight moves only after the view model
                                                // emits a state whose foregroundWeatherType equals
                                                // this entry, not at the moment of the tap.
                                                model.postAction(ForecastAction.ChangeBackground(listImage[it]))
                                            },
                                            3
                                        ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        D_2.a(
                                            image(listImage[it]),
                                            null,
                                        )
                                        // The localization key is the entry name lowercased, so an
                                        // entry named FOG looks up "fog". Both children are
                                        // centered in the Box, and the 30dp top padding moves the
                                        // label below the image's center.
                                        Text(
                                            text = localizeManager.getLocalized(listImage[it].name.lowercase()),
                                            modifier = Modifier.padding(top = 30.dp),
                                            style = AppTextStyle.typography.b.copy(fontWeight = FontWeight.Medium),
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    ) {}
}
