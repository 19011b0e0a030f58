package co.garrebex.weather_radar.ui.features.search.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.data.remote.response.AutocompleteResult
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

/**
 * Composable that displays a list of autocomplete search results,
 * each showing its address followed by a divider, with tap feedback.
 * @param listResultSearch List of autocomplete search results.
 * @param onClick Callback invoked with the selected place's ID when a result item is clicked.
 */
@Composable
fun ResultSearchComponent(listResultSearch: List<AutocompleteResult>, onClick: (id: String) -> Unit) {
    LazyColumn {
        // Items are addressed by index with no key, so an empty list shows nothing and a reordered
        // list recomposes rows by position.
        items(listResultSearch.size) { idx ->
            val result = listResultSearch[idx]
            // The click sits on the Column, so the divider area is tappable too; it passes the
            // result's placeId, not its address.
            Column(
                modifier = Modifier.clickable { onClick(result.placeId) },
            ) {
                Text(
                    text = result.address,
                    modifier = Modifier.padding(vertical = 12.dp),
                    style = AppTextStyle.typography.bodyMedium,
                )

                HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
            }
        }
    }
}
