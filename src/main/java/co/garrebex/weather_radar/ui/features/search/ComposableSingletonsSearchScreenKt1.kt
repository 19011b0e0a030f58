package co.garrebex.weather_radar.ui.features.search

import androidx.compose.runtime.Composer
import p.D_2

internal object ComposableSingletonsSearchScreenKt1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            D_2.a("file:///android_asset/icons/ic_search.png", null, null, 0.0f, null, composer, 54, 4092)
        }
    }
}
