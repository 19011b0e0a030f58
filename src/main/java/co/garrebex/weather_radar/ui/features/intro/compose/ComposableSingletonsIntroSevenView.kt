/*
 * Supplies eight stateless composable blocks, each run as an item inside a lazy list. Five are
 * vertical spacers of 50, 12, 50, 12 and 200 dp. The others are a two-line heading, a place-name
 * line and intro image "8". Each field stands alone, so the order of these items on screen is set
 * by the list that adds them, not by the field numbers.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import O5.l

import p.D_2

object `ComposableSingletons$IntroSevenViewKt` {

    /**
     * The block captures nothing, so a fixed key with tracked = false lets one instance serve
     * every composition.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1626000947,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            VSpacing(50.dp)
        }
    ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_2: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1061281692,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // The \n forces a break after "Customize your". The copy overrides only the weight and
            // sets the size to 28.sp, keeping the theme style's other settings.
            Text(
                text = "Customize your\nnotifications for",
                style = AppTextStyle.typography.l.copy(
                    fontWeight = FontWeight.o,
                    fontSize = 28.sp
                ),
                textAlign = TextAlign.Center
            )
        }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * This 12.dp gap matches lambda_7, while lambda_1 and lambda_5 both use 50.dp.
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 198977531,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            VSpacing(12.dp)
        }
    ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_4: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -663326630,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // There is no fillMaxWidth modifier, so the text is only as wide as its content.
            // TextAlign.Center therefore centers wrapped lines within that width, not across the
            // whole row.
            Text(
                text = "An Loi Dong Ward, Vietnam",
                color = AppColor.white.copy(alpha = 0.7f),
                fontWeight = FontWeight.h,
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.k
            )
        }
    ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_5: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -1525630791,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            VSpacing(50.dp)
        }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * This is the only block here that shows an image rather than text or spacing.
     */
    internal var lambda_6: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1907032344,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // Passes the path built from index "8" and a null argument, with no Modifier or
            // padding.
            D_2.a(
                // Asset path with #INDEX replaced by the image number
                l.V(false, "file:///android_asset/images/img_intro_#INDEX.png", "#INDEX", "8"),
                null
            )
        }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * This is the second 12.dp spacer, the same size as lambda_3.
     */
    internal var lambda_7: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1044728183,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            VSpacing(12.dp)
        }
    ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_8: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -1542184300,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // At 200.dp this is the largest spacer in the object, adding the most empty space of
            // any item.
            VSpacing(200.dp)
        }
    ) as @Composable LazyItemScope.() -> Unit
}
