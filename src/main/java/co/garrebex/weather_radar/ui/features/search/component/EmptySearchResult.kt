/*
 * Shows the fallback content for the search screen: up to two location weather cards, each under
 * its own heading. EmptySearchResult places the current location and the recent location in
 * separate LazyColumn items. CurrentWeather and RecentSearch add a heading and spacing, then pass
 * the card drawing to LocationSearchComponent. A tap on either card hands that card's
 * LocationSearchDomain to the caller's onClick, and nothing here keeps any state.
 */
package co.garrebex.weather_radar.ui.features.search.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/**
 * Both items are always emitted, but a null location leaves its item empty. With both locations
 * null the list shows nothing.
 */
@Composable
fun EmptySearchResult(
    currentLocation: LocationSearchDomain?,
    weatherRecentLocation: LocationSearchDomain?,
    onClick: (LocationSearchDomain) -> Unit
) {
    LazyColumn {
        item {
            // The argument order differs between the two helpers: CurrentWeather takes the
            // callback first, while RecentSearch takes the location first.
            currentLocation?.let { CurrentWeather(onClick, it) }
        }
        item {
            weatherRecentLocation?.let { RecentSearch(it, onClick) }
        }
    }
}

/**
 * Draws one card at a fixed 108dp height. The card has a header row (icon, name, current
 * temperature) and a footer row (description, min and max). Because this function is private,
 * every caller is in this file, and both callers leave subTitle at its null default.
 */
@Composable
private fun LocationSearchComponent(
    item: LocationSearchDomain,
    subTitle: String? = null,
    onLocationSelected: (LocationSearchDomain) -> Unit
) {
    // clip comes before clickable, so the press ripple is cut to the 16dp rounded corners, and so
    // is every child, including the background image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onLocationSelected(item) }
    ) {
        // The background is the first child of the Box, so the Column below is drawn over it.
        AsyncImage(
            model = item.background,
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        // SpaceBetween pins the header row to the top and the footer row to the bottom of the
        // card, inside the 8dp vertical padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = item.icon,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                HSpacing(8.dp)
                // weight(1f) gives the name column whatever width the icon and temperature leave.
                // A long name therefore wraps to at most two lines and ends in an ellipsis instead
                // of pushing the temperature off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = item.name,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTextStyle.typography.bodySmall
                            .copy(fontWeight = FontWeight.SemiBold)
                    )
                    // isNullOrBlank also skips empty and whitespace-only text. It smart-casts
                    // subTitle to a non-null String for the Text below.
                    if (!subTitle.isNullOrBlank()) {
                        VSpacing(4.dp)
                        Text(
                            text = subTitle,
                            style = AppTextStyle.typography.titleSmall.copy(
                                color = AppColor.white.copy(alpha = 0.7f),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
                HSpacing(12.dp)
                Text(
                    text = item.tempCurrent,
                    style = AppTextStyle.typography.bodySmall.copy(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light,
                    )
                )
            }


            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The weighted description takes the free width and pushes the min/max pairs to
                // the right edge.
                Text(
                    text = item.description,
                    modifier = Modifier.weight(1f),
                    style = AppTextStyle.typography.titleSmall
                        .copy(fontWeight = FontWeight.Medium)
                )

                // First entry shows the minimum temperature, second the maximum
                repeat(2) { index ->
                    FaIcon(
                        faIcon = FaIconType.SolidIcon(if (index == 0) 61539 else 61538),
                        size = 20.dp,
                        tint = AppColor.white.copy(alpha = 0.7f),
                    )
                    HSpacing(4.dp)
                    // With index 0 this picks minTem and with index 1 maxTem, matching the icon
                    // chosen by the same index just above.
                    val value = if (index == 0) item.minTem else item.maxTem
                    Text(
                        text = value,
                        style = AppTextStyle.typography.bodySmall.copy(
                            color = AppColor.white.copy(alpha = 0.7f),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )

                    // Spacing goes only between the two pairs: 12dp after the minimum and none
                    // after the maximum. This keeps the maximum flush with the right padding.
                    if (index == 0) {
                        HSpacing(12.dp)
                    }
                }

            }

        }
    }
}

/**
 * Heading, a 12dp gap, the card, then a 20dp gap that separates it from the recent-search item
 * below it in the list.
 */
@Composable
private fun CurrentWeather(onLocationSelected: (LocationSearchDomain) -> Unit, currentLocation: LocationSearchDomain) {
    Column {
        Text(
            text = stringResource(R.string.current_location),
            style = AppTextStyle.typography.titleSmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        VSpacing(12.dp)
        LocationSearchComponent(
            item = currentLocation,
            onLocationSelected = onLocationSelected
        )
        VSpacing(20.dp)
    }
}

/**
 * Same layout as CurrentWeather; only the heading string resource differs.
 */
@Composable
private fun RecentSearch(recentLocation: LocationSearchDomain, onLocationSelected: (LocationSearchDomain) -> Unit) {
    Column {
        Text(
            text = stringResource(R.string.recent_search),
            style = AppTextStyle.typography.titleSmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        VSpacing(12.dp)
        LocationSearchComponent(
            item = recentLocation,
            onLocationSelected = onLocationSelected
        )
        VSpacing(20.dp)
    }
}
