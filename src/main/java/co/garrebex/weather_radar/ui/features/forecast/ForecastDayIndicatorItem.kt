/*
 * Renders one forecast indicator card for the list entry at index, or nothing when that entry's
 * value is an empty string. One flag, highLight, drives every visual choice: background colour,
 * icon tint, which text column is shown, and whether the lambda handed to j_2.g navigates.
 * Non-premium users see entries whose isVib() is true in a locked style that hides the value and
 * routes to the subscription screen. All other entries show their value with a localized label.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.model.forecast.TodayIndicator
import co.garrebex.weather_radar.model.forecast.icon
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import p.D_2
import l4.h
import l4.b_2
import i0.j_2

@Composable
fun LazyItemScope.ForecastDayIndicatorItem(
    listForecast: List<TodayIndicator>,
    isPremium: Boolean,
    navController: NavController,
    localizationManager: LocalizationManager,
    index: Int
) {
    // Indexing throws if index is outside listForecast, so the caller must pass an index within
    // the list's bounds.
    val indicator = listForecast[index]
    // highLight is true only when the user is not premium and the entry reports isVib(); for a
    // premium user it is always false, so no entry is ever locked.
    val highLight = if (!isPremium && indicator.isVib()) {
        true
    } else {
        false
    }
    // Entries with an empty value emit no composable at all, so they leave neither a card nor a
    // gap in the row.
    if (indicator.value != "") {
        // Height 58dp times the aspect ratio 2.413793 gives a card about 140dp wide. The end
        // padding is applied before clip and background, so its 8dp stays uncoloured and separates
        // this card from the next one. The later padding(8.dp) insets the content inside the card.
        Row(
            // Locked indicators open the subscription screen when tapped
            modifier = j_2.g(
                Modifier
                    .height(58.dp)
                    .padding(end = 8.dp)
                    .aspectRatio(2.413793f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (highLight) AppColor.color4DE else AppColor.color91E),
                {
                    // On unlocked cards this check fails, so the lambda does nothing.
                    if (highLight) {
                        navController.cusNavigate(ScreenName.SubscriptionScreen)
                    }
                },
                3
            )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes from the entry's type, and its tint follows the same flag: white when
            // locked, colorC6FF otherwise.
            D_2.a(
                indicator.type.icon(),
                null,
                null,
                0f,
                ColorFilter.tint(if (highLight) AppColor.white else AppColor.colorC6FF)
            )
            HSpacing(8.dp)
            if (!highLight) {
                Column {
                    Text(
                        text = indicator.value,
                        style = AppTextStyle.typography.k.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    VSpacing(4.dp)
                    // The label is looked up with the type's name lowercased, so every
                    // localization key must be the lowercase form of a type name.
                    Text(
                        text = localizationManager.getLocalized(indicator.type.name.lowercase()),
                        style = AppTextStyle.typography.j.copy(
                            color = AppColor.white.copy(alpha = 0.5f),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            } else {
                Column {
                    // The locked card shows the raw type name rather than a localized string, and
                    // never shows the value itself.
                    Text(
                        text = indicator.type.name,
                        style = AppTextStyle.typography.k.copy(
                            color = AppColor.white,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    VSpacing(4.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the locked branch reads the forecast_premium_unlock key, and it
                        // places that text next to an extra 16dp white element.
                        Text(
                            text = localizationManager.getLocalized("forecast_premium_unlock"),
                            style = AppTextStyle.typography.j.copy(
                                fontWeight = FontWeight.Bold,
                            )
                        )
                        HSpacing(4.dp)
                        b_2.a(
                            h.f,
                            null,
                            16.dp,
                            null,
                            AppColor.white
                        )
                    }
                }
            }
        }
    }
}
