package co.garrebex.weather_radar.ui.features.webview.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.map.domain.item
import co.garrebex.weather_radar.ui.features.map.domain.nameEvent
import co.garrebex.weather_radar.ui.features.maps.component.stringByName
import co.garrebex.weather_radar.ui.features.webview.domain.DynamicAdsType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage

/**
 * The promo of the map tab: the icon and title of the current promo. A tap hands its event name to
 * onClick.
 */
@Composable
fun DynamicAdsIcon(
    type: DynamicAdsType,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    val item = type.item()
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.colorF3B)
            .clickable { onClick(type.nameEvent()) }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = item.icon, contentDescription = null, modifier = Modifier.size(24.dp))
        HSpacing(8.dp)
        Text(
            text = stringByName(item.title),
            style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.W500)
        )
    }
}
