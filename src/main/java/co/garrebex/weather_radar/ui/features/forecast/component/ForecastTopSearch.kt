package co.garrebex.weather_radar.ui.features.forecast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage

/**
 * The bar over the current weather: the search pill, then the notification, share and (for users
 * without premium) crown buttons.
 */
@Composable
fun ForecastTopSearch(
    modifier: Modifier,
    placeHolder: String,
    isPremium: Boolean,
    onSearch: () -> Unit,
    onNotification: () -> Unit,
    onShare: () -> Unit,
    onPremium: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColor.black.copy(alpha = 0.3f))
                .clickable { onSearch() }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = "file:///android_asset/icons/ic_search.png",
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            HSpacing(8.dp)
            Text(
                text = placeHolder,
                style = AppTextStyle.typography.bodyMedium.copy(color = AppColor.white.copy(alpha = 0.5f)),
            )
        }
        listOfNotNull(
            "file:///android_asset/icons/ic_notification_on.png" to onNotification,
            "file:///android_asset/icons/ic_setting_share.png" to onShare,
            if (isPremium) null else "file:///android_asset/icons/ic_crown.png" to onPremium,
        ).forEach { (icon, onClick) ->
            HSpacing(8.dp)
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColor.black.copy(alpha = 0.3f))
                    .clickable { onClick() }
                    .padding(8.dp)
                    .size(24.dp),
            )
        }
    }
}
