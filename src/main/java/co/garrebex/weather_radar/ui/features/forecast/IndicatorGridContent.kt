/*
 * Draws one card of today's indicator strip for a given position in the list. A card is normal by
 * default, showing the indicator icon, its value and its localized description. For a non-premium
 * user and an indicator whose isVib() is true, it is instead a highlighted card that shows the
 * type name in place of the value, plus a premium unlock chip. The same highLight flag picks the
 * background, the icon tint, the texts and what a tap does: only highlighted cards react, logging
 * analytics and opening the subscription screen.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.model.forecast.TodayIndicator
import co.garrebex.weather_radar.model.forecast.icon
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import i0.j_2
import java.util.Locale
import l4.b_2
import l4.h
import p.D_2

internal class IndicatorGridContent(
    private val todayIndicator: List<TodayIndicator>,
    private val isPremium: Boolean,
    private val navController: NavController,
    private val localizationManager: LocalizationManager,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within todayIndicator; the grid section only asks for 0 until its size.
        val item = todayIndicator[index]
        // Premium-only indicators are highlighted for non-premium users
        val highLight = !isPremium && item.isVib()

        // Only the last card gets a 16dp end padding, matching the grid's 16dp start padding; with
        // five indicators only index 4 gets it. The 8dp and 12dp padding is chained after the
        // background, so it insets the content inside the coloured card rather than around it.
        val itemModifier = j_2.g(
            Modifier
                .padding(end = if (index == todayIndicator.size - 1) 16.dp else 0.dp)
                .fillMaxHeight()
                .aspectRatio(1.6136364f)
                .clip(RoundedCornerShape(12.dp))
                .background(if (highLight) AppColor.color4DE else AppColor.color732),
            { onIndicatorClick(highLight, item, navController) },
            3,
        ).padding(horizontal = 8.dp, vertical = 12.dp)

        Column(
            modifier = itemModifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                D_2.a(
                    item.type.icon(),
                    null,
                    null,
                    0f,
                    ColorFilter.tint(
                        color = if (highLight) AppColor.white else AppColor.colorC6FF,
                    ),
                )
                HSpacing(8.dp)
                Text(
                    text = if (highLight) item.type.name else item.value,
                    style = AppTextStyle.typography.k.copy(fontWeight = FontWeight.h),
                )
            }
            if (!highLight) {
                Text(
                    text = localizationManager.getLocalized(item.description ?: ""),
                    style = AppTextStyle.typography.j.copy(
                        color = AppColor.white.copy(alpha = .5f),
                        fontWeight = FontWeight.h,
                    )
                )
            } else {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .border(1.2f.dp, AppColor.white.copy(alpha = .2f), RoundedCornerShape(20.dp))
                        .background(AppColor.white.copy(alpha = .12f))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = localizationManager.getLocalized("forecast_premium_unlock"),
                        style = AppTextStyle.typography.j.copy(fontWeight = FontWeight.h),
                    )
                    HSpacing(4.dp)
                    b_2.a(h.f, null, 16.dp, null, AppColor.white)
                }
            }
        }
    }

    private fun onIndicatorClick(
        highLight: Boolean,
        item: TodayIndicator,
        navController: NavController
    ) {
        // Taps on normal cards are ignored. Lowercasing with Locale.ROOT keeps the analytics label
        // the same under every device locale, for example avoiding a dotless i under Turkish
        // rules.
        if (highLight) {
            AnalyticHelper.selectIndicatorHighLight(item.type.name.lowercase(Locale.ROOT))
            navController.cusNavigate(ScreenName.SubscriptionScreen)
        }
    }
}
