/*
 * Draws the current-weather header of the forecast screen and the bar that controls its
 * background. ForecastCurrent shows a swipeable pager with one page per ForegroundWeatherType
 * entry; each page stacks the background image, that entry's image, the overlay and the weather
 * values. ChangeForegroundAction shows a clickable "Background" chip and a row of page dots that
 * reads the current page from a PagerState. The caller must give both functions the same
 * PagerState so the dots follow the swipes. The dots and the pages both iterate
 * ForegroundWeatherType.entries in the same order, so a dot index and a page index refer to the
 * same entry.
 */
package co.garrebex.weather_radar.ui.features.forecast.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/**
 * The caller's modifier is applied before the gradient and padding, so any size it sets covers the
 * gradient as well. The brush fades from fully transparent color91E to opaque color91E along the
 * default diagonal of linearGradient.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChangeForegroundAction(
    modifier: Modifier,
    changeBackground: () -> Unit,
    statePage: PagerState,
) {
    Row(
        modifier = modifier.background(
            brush = Brush.linearGradient(
                colors = listOf(AppColor.color91E.copy(alpha = 0f), AppColor.color91E),
            ),
        ).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clickable is placed before padding, so the 6dp by 12dp padding is part of the tap area,
        // not only the icon and text. The click does nothing itself and only calls
        // changeBackground.
        Row(
            modifier = Modifier.background(
                color = AppColor.black.copy(alpha = 0.3f),
                shape = RoundedCornerShape(20.dp),
            ).border(
                border = BorderStroke(1.3.dp, AppColor.white.copy(alpha = 0.1f)),
                shape = RoundedCornerShape(20.dp),
            ).clickable { changeBackground() }.padding(vertical = 6.dp, horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_forecast_photo.png",
                contentDescription = null,
            )
            HSpacing(4.dp)
            Text(
                text = "Background",
                style = AppTextStyle.typography.titleMedium.copy(
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        // Page indicator: one dot per foreground type, the current page fully opaque
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Center) {
            // The index here is the pager's page index for the same entry. For example, with three
            // entries and currentPage equal to 1, only the middle dot is opaque.
            ForegroundWeatherType.entries.forEachIndexed { index, _ ->
                val color = if (statePage.currentPage == index) {
                    Color.White
                } else {
                    Color.White.copy(alpha = 0.5f)
                }
                // Padding is applied before size, so each dot takes up 12dp of space but draws a
                // 6dp circle.
                Box(
                    modifier = Modifier.padding(3.dp).clip(CircleShape).background(color, CircleShape).size(6.dp),
                )
            }
        }
    }
}

/**
 * Every value arrives as a ready-made string and is shown without formatting. The background,
 * overlay and icon strings are handed to Coil as image models.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ForecastCurrent(
    statePage: PagerState,
    backgroundWeather: String,
    overlayWeather: String,
    temperature: String,
    iconUrl: String,
    description: String,
    maxTemp: String,
    minTemp: String,
) {
    // The page count comes from the entries list, so indexing entries[index] below stays in range.
    // The state is the one ChangeForegroundAction reads.
    HorizontalPager(
        count = ForegroundWeatherType.entries.size,
        state = statePage,
        userScrollEnabled = true,
    ) { index ->
        val weather = ForegroundWeatherType.entries[index]
        // Box draws its children in order, so each later child covers the earlier ones:
        // background, then the entry's image, then the overlay, then the text. Only the first two
        // images use Crop; the overlay keeps the default scaling.
        Box {
            AsyncImage(
                model = backgroundWeather,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            AsyncImage(
                model = weather.image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            AsyncImage(
                model = overlayWeather,
                contentDescription = null,
            )
            // The Box has no size of its own, so the largest image sets its extent, and this
            // column is centred over it.
            Column(
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 90dp condition icon sits on the left, and the temperature block sits on its
                // right.
                Row {
                    AsyncImage(
                        model = iconUrl,
                        contentDescription = null,
                        modifier = Modifier.size(90.dp),
                    )
                    HSpacing(16.dp)
                    Column {
                        Text(
                            text = temperature,
                            style = AppTextStyle.typography.bodySmall.copy(
                                fontSize = 48.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        VSpacing(8.dp)
                        Row {
                            // These two solid glyphs, picked by code point, mark the min and max
                            // values. They share the 0.7 alpha white of the text beside them.
                            FaIcon(
                                FaIconType.SolidIcon(61539),
                                size = 20.dp,
                                tint = AppColor.white.copy(alpha = 0.7f),
                            )
                            HSpacing(4.dp)
                            Text(
                                text = minTemp,
                                style = AppTextStyle.typography.bodySmall.copy(
                                    color = AppColor.white.copy(alpha = 0.7f),
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                            HSpacing(12.dp)
                            FaIcon(
                                FaIconType.SolidIcon(61538),
                                size = 20.dp,
                                tint = AppColor.white.copy(alpha = 0.7f),
                            )
                            HSpacing(4.dp)
                            Text(
                                text = maxTemp,
                                style = AppTextStyle.typography.bodySmall.copy(
                                    color = AppColor.white.copy(alpha = 0.7f),
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                        }
                    }
                    // This trailing 4dp spacer adds room after the temperature column inside the
                    // row.
                    HSpacing(4.dp)
                }
                VSpacing(12.dp)
                // The description sits 12dp below the icon row, centred by the parent column's
                // horizontal alignment.
                Text(
                    text = description,
                    style = AppTextStyle.typography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }
    }
}
