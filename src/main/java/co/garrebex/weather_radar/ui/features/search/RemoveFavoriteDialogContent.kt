/*
 * Renders the body of a confirmation prompt for removing a favorite: a question above two
 * full-width tappable boxes. The caller passes done, which gets true from the confirm box and
 * false from the decline box. The content keeps no state and neither shows nor closes any dialog,
 * so closing it is left to done.
 */
package co.garrebex.weather_radar.ui.features.search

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun RemoveFavoriteDialogContent(done: (Boolean) -> Unit) {
    val color = AppColor
    val style = AppTextStyle
    // Padding is applied both before and after background. The outer 10dp keeps the rounded panel
    // off the container's edges, and the inner 20dp by 12dp spaces the content inside the painted
    // area.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .background(color.color636, RoundedCornerShape(24.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Are you sure remove it?",
            style = style.typography.l.copy(
                color = color.colorB9A,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
            )
        )

        // Because clickable comes before the last padding, the touch area includes the 16dp
        // vertical padding around the label. The 20dp top gap stays outside the touch area.
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        listOf(color.color1FF, color.color2FF)
                    ),
                    RoundedCornerShape(12.dp)
                )
                .clickable { done(true) }
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center

        ) {
            Text(
                text = "Sure!",
                style = style.typography.i.copy(
                    color = color.white,
                    fontWeight = FontWeight.o,
                )
            )

        }

        // The decline box paints a transparent background, so only its half-alpha label shows. Its
        // smaller 8dp gaps keep it visually below the confirm box.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(color.transparent, RectangleShape)
                .clickable { done(false) }
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "No, thanks",
                style = style.typography.i.copy(
                    color = color.white.copy(alpha = 0.5f),
                    fontWeight = FontWeight.o,
                )
            )
        }
    }
}
