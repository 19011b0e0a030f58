/*
 * Emits one box layout node wrapped in a nested modifier, with the ic_delete asset path passed to
 * D_2.a inside it, unless the group is skipped. The modifier and the box inputs are all computed
 * before the node is started. The node's fields are then written in a fixed order: measure policy,
 * locals, key hash when needed, then modifier. The child call comes before composer.q().
 */
package co.garrebex.weather_radar.ui.features.search

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import co.garrebex.weather_radar.ui.theme.AppColor
import p.D_2

internal object ComposableSingletonsSearchScreenKt2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            val companion = Modifier.Companion
            // The same padding value fills the first and fourth value slots of PaddingKt.k, and
            // the two middle slots stay zero.
            val padding = 8f
            // Built from the inside out: padding on the companion, SizeKt.b appended with U0,
            // AspectRatioKt.a at 0.6574074, ClipKt.a with RoundedCornerShapeKt.b(16), and finally
            // BackgroundKt.b with AppColor.colorD4F.
            val modifier = BackgroundKt.b(
                ClipKt.a(
                    AspectRatioKt.a(PaddingKt.k(companion, padding, 0.0f, 0.0f, padding, 6).U0(SizeKt.b), 0.6574074f),
                    RoundedCornerShapeKt.b(16)
                ),
                AppColor.colorD4F,
                RectangleShapeKt.a
            )
            val measurePolicy = BoxKt.e(Alignment.Companion.e, false)
            // The key hash, the locals and the materialized modifier are all read before
            // composer.B(), so they exist when the node's fields are written.
            val keyHash = composer.H()
            val localMap = composer.n()
            val materialized = ComposedModifierKt.d(composer, modifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            // Emit the box layout node, creating it on first composition and reusing it afterwards.
            composer.B()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash is written on the branch where composer.f() held, or when composer.w()
            // differs from keyHash, so an unchanged hash is not written again.
            if (composer.f() || composer.w() != keyHash) {
                androidx.compose.animation.a_2.D(setCompositeKeyHash, keyHash, composer, keyHash)
            }
            Updater.b(composer, materialized, ComposeUiNode.Companion.d)
            // The 32f size goes through SizeKt.l on a fresh companion, not the outer box modifier.
            D_2.a("file:///android_asset/icons/ic_delete.png", SizeKt.l(companion, 32f), null, 0.0f, null, composer, 438, 4088)
            composer.q()
        }
    }
}
