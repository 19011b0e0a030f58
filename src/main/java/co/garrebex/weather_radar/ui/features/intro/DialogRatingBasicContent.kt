/*
 * Draws the body of a rating dialog: a centred localized message, a gradient confirm button and a
 * faded decline button stacked in a rounded card. The class is itself a composable function value,
 * so an instance can be passed wherever a @Composable () -> Unit slot is expected. The two
 * callbacks fixed at construction are the only way the content reports a choice. All visible
 * strings are looked up by key through localizeManager on each composition.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

/**
 * tabSure fires from the gradient button and tabCancel from the plain one below it.
 */
class DialogRatingBasicContent(
    private val localizeManager: LocalizationManager,
    private val tabSure: () -> Unit,
    private val tabCancel: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Modifier order matters: the first padding leaves a 10dp margin outside the rounded
        // background, and the second sets the content inset inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .background(AppColor.color636, RoundedCornerShape(24.dp))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centring keeps wrapped lines of the message aligned with the full-width buttons
            // beneath.
            Text(
                localizeManager.getLocalized("mind_leaving_us"),
                style = AppTextStyle.typography.l.copy(color = AppColor.colorB9A, fontSize = 16.sp, fontWeight = FontWeight(400)),
                textAlign = TextAlign.Center
            )
            // The top padding comes before clickable, so the 20dp gap is not tappable, while the
            // trailing 16dp padding lies inside the tap area.
            Box(
                Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .background(Brush.linearGradient(listOf(AppColor.color1FF, AppColor.color2FF)), RoundedCornerShape(12.dp))
                    .clickable {
                        // Taps only report the choice; closing the dialog is left to the callback.
                        tabSure.invoke()
                    }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    localizeManager.getLocalized("sure"),
                    style = AppTextStyle.typography.i.copy(color = AppColor.white, fontWeight = FontWeight.o)
                )
            }

            // A transparent background, a smaller gap and thinner padding make this option read as
            // secondary to the gradient button.
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .background(AppColor.transparent, RectangleShape)
                    .clickable {
                        // As with the confirm button, the tap only invokes the callback.
                        tabCancel.invoke()
                    }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Half-alpha white dims the decline label against the confirm label.
                Text(
                    localizeManager.getLocalized("nothanks"),
                    style = AppTextStyle.typography.i.copy(color = AppColor.white.copy(alpha = .5f), fontWeight = FontWeight.o)
                )
            }
        }
    }
}
