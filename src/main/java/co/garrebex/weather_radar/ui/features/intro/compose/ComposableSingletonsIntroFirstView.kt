/*
 * Holds two reusable composable blocks that run inside an AnimatedVisibilityScope. One draws a
 * centered description asking the user to share the device location. The other draws intro image
 * "1". Neither block captures outside state, so each is built once and can be handed to callers
 * without being recreated.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import O5.l

import p.D_2

/**
 * Each field is assigned once, when the object is first accessed, and is read from elsewhere.
 */
object `ComposableSingletons$IntroFirstViewKt` {

    /**
     * Key 1463518640 identifies this block's group in the composition. tracked = false fits here
     * because the block reads no values that could change between compositions.
     */
    internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
        key = 1463518640,
        tracked = false,
        block = @Composable fun AnimatedVisibilityScope.() {
            // Modifier.fillMaxWidth lets the text span the available width and wrap onto as many
            // lines as it needs. Alpha 0.7f draws the white at 70% opacity.
            Text(
                text = "Stay up to date wherever you are. Get the most accurate weather forecast and timely alerts by sharing your device location.",
                modifier = Modifier.fillMaxWidth(),
                color = AppColor.white.copy(alpha = 0.7f),
                fontWeight = FontWeight.h,
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.k
            )
        }
    ) as @Composable AnimatedVisibilityScope.() -> Unit

    internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
        key = 194848561,
        tracked = false,
        block = @Composable fun AnimatedVisibilityScope.() {
            // Horizontal padding is 0.dp, so the only space added is 20.dp above and 20.dp below
            // whatever this call draws.
            D_2.a(
                // Asset path with #INDEX replaced by the image number
                l.V(false, "file:///android_asset/images/img_intro_#INDEX.png", "#INDEX", "1"),
                Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 20.dp
                    ),
                null
            )
        }
    ) as @Composable AnimatedVisibilityScope.() -> Unit
}
