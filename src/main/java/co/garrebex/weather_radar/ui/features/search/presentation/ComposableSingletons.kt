package co.garrebex.weather_radar.ui.features.search.presentation

import c0.U1_2
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import f1.O_2
import j0.p_2
import j0.u_2
import j1.y_2
import L4.v_2
import r0.b_2
import r4.s

// Placeholder text of the search field, white at half opacity
internal val lambda1: (p_2, Int) -> Unit = b_2(placeholder@{ composer: p_2, changed: Int ->
    // Skip when the composer reports that nothing changed
    if ((changed and 3) == 2) {
        // The cast throws ClassCastException if a composer of any other type is ever passed in.
        val composerImpl = composer as u_2
        if (composerImpl.z()) {
            composerImpl.Q()
            return@placeholder
        }
    }
    val text = s.E(composer, R.string.search_placeholder_text)
    val style = AppTextStyle.typography.l
    U1_2.b(
        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        O_2.a(style, C0.u_2.b(AppColor.white, 0.5f), 0L, y_2.e, null, 0L, 0, 0L, null, null, 16777210),
        composer, 0, 0, 65534
    )
}, 885511149, false)

// Search icon loaded from the app's assets
internal val lambda2: (p_2, Int) -> Unit = b_2(icon@{ composer: p_2, changed: Int ->
    // Skip when the composer reports that nothing changed
    if ((changed and 3) == 2) {
        // Same cast as in the placeholder; any other composer type throws here too.
        val composerImpl = composer as u_2
        if (composerImpl.z()) {
            composerImpl.Q()
            return@icon
        }
    }
    // The path must match icons/ic_search.png in the app's assets; moving or renaming that file
    // breaks the icon.
    v_2.b("file:///android_asset/icons/ic_search.png", null, null, 0.0f, null, composer, 54, 4092)
}, 2049092334, false)
