/*
 * Lays out one weather page. invoke receives a page index and a Composer, and passes three images
 * to D_2.a: the current weather's background, the foreground image chosen by that index and the
 * overlay image. It then builds a column inside the captured box scope, holding a row and then the
 * localized description. The row puts the weather icon beside a text column with the temperature
 * and a min/max row. All data comes from constructor fields read on every call, and null weather
 * or forecast values fall back to empty strings. Each layout node is opened by composer.B and
 * closed by composer.q, and the M/G group pairs must stay balanced, so the nesting order of calls
 * cannot be changed piecemeal.
 */
package co.garrebex.weather_radar.ui.features.forecast

import H0.o_2
import L4.g
import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.model.forecast.CurrentWeather
import co.garrebex.weather_radar.model.forecast.NextDayWeather
import co.garrebex.weather_radar.ui.composables.SpacingKt
import co.garrebex.weather_radar.ui.features.forecast.domain.BackgroundDomainKt
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import kotlin.enums.EnumEntries
import kotlin.jvm.functions.Function4
import l4.b_2
import l4.d_2
import p.D_2

/**
 * Holds everything a page needs as constructor fields, so one instance can be invoked for any page
 * index; listForeground is indexed by page, and nextDayIndicator may be null.
 */
internal class ForecastPageContent(
    private val currentWeather: CurrentWeather?,
    private val listForeground: EnumEntries<ForegroundWeatherType>,
    private val thisBox: BoxScope,
    private val localizationManager: LocalizationManager,
    private val nextDayIndicator: List<NextDayWeather>?,
) : Function4<o_2, Int, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        pagerScope: o_2,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x70 of changed are filled in only when the caller left them zero. For changed = 0,
        // dirty becomes 32 or 16 depending on composer.d(page). For changed = 128 with d false,
        // dirty = 144, and 144 and 0x2d1 is 144, so the check below can match.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.d(page)) 32 else 16) else changed
        // Skip the page when nothing relevant changed and the composer allows skipping
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.E()
        } else {
            val fillBounds = ContentScale.Companion.FillBounds
            D_2.a(currentWeather?.background, null, fillBounds, 0.0f, null, composer, 1572912, 4028)
            D_2.a(
                BackgroundDomainKt.image(
                    this.listForeground.get(page)
                ), null, fillBounds, 0.0f, null, composer, 1572912, 4028
            )
            D_2.a(currentWeather?.overlayImage, null, null, 0.0f, null, composer, 48, 4092)
            val modifierCompanion = Modifier.Companion
            val columnModifier = this.thisBox.e(modifierCompanion, Alignment.Companion.e).U0(SizeKt.a)
            val manager = this.localizationManager
            val weather = this.currentWeather
            val list = this.nextDayIndicator

            // Outer column
            val columnPolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
            val columnKeyHash = composer.H()
            val columnLocals = composer.n()
            val columnMaterialized = ComposedModifierKt.d(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            // Every layout node here follows the same sequence: read H() and n(), build the
            // modifier and check the applier. Then call B, then D with the node factory when f()
            // is true or o otherwise. Last, set measure policy, locals, key hash and modifier
            // through Updater.b.
            composer.B()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.w() != columnKeyHash) {
                a_2.D(setKeyHash, columnKeyHash, composer, columnKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnMaterialized, setModifier)

            // Row with the weather icon and the temperature block
            val startArrangement = Arrangement.a
            val topAlignment = Alignment.Companion.j
            val iconRowPolicy = RowKt.a(startArrangement, topAlignment, composer, 0)
            val iconRowKeyHash = composer.H()
            val iconRowLocals = composer.n()
            val iconRowModifier = ComposedModifierKt.d(composer, modifierCompanion)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            Updater.b(composer, iconRowPolicy, setMeasurePolicy)
            Updater.b(composer, iconRowLocals, setLocals)
            if (composer.f() || composer.w() != iconRowKeyHash) {
                a_2.D(setKeyHash, iconRowKeyHash, composer, iconRowKeyHash)
            }
            Updater.b(composer, iconRowModifier, setModifier)
            D_2.a(weather?.icon, SizeKt.l(modifierCompanion, 90), null, 0.0f, null, composer, 432, 4088)
            SpacingKt.HSpacing_kHDZbjc(16, composer, 6, 0)

            // Column with the temperature and the min/max row
            val textColumnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val textColumnKeyHash = composer.H()
            val textColumnLocals = composer.n()
            val textColumnModifier = ComposedModifierKt.d(composer, modifierCompanion)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            Updater.b(composer, textColumnPolicy, setMeasurePolicy)
            Updater.b(composer, textColumnLocals, setLocals)
            if (composer.f() || composer.w() != textColumnKeyHash) {
                a_2.D(setKeyHash, textColumnKeyHash, composer, textColumnKeyHash)
            }
            Updater.b(composer, textColumnModifier, setModifier)
            // A null weather still reaches the Text call, with an empty string, so the same calls
            // run whether or not data is present.
            val temperature = weather?.temperature ?: ""
            TextKt.b(
                temperature, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.a(
                    AppTextStyle.typography.l, 0L, TextUnitKt.d(48), FontWeight.i, null, 0L,
                    0, 0L, null, null, 16777209
                ), composer, 0, 0, 65534
            )
            SpacingKt.VSpacing_kHDZbjc(8, composer, 6, 0)

            // Min/max temperature row
            val tempRowPolicy = RowKt.a(startArrangement, topAlignment, composer, 0)
            val tempRowKeyHash = composer.H()
            val tempRowLocals = composer.n()
            val tempRowModifier = ComposedModifierKt.d(composer, modifierCompanion)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            Updater.b(composer, tempRowPolicy, setMeasurePolicy)
            Updater.b(composer, tempRowLocals, setLocals)
            if (composer.f() || composer.w() != tempRowKeyHash) {
                a_2.D(setKeyHash, tempRowKeyHash, composer, tempRowKeyHash)
            }
            Updater.b(composer, tempRowModifier, setModifier)
            // This group is closed by the G after the loop, once both passes are done; each pass
            // opens and closes its own two inner groups.
            composer.M(-197914142)
            // Index 0 shows the minimum, index 1 the maximum
            for (index in 0 until 2) {
                // Both values come from the same element returned by g.I0(list), read again on
                // each of the two passes; a null list or null element yields empty strings.
                val tempMin = (if (list == null) null else (g.I0(list) as NextDayWeather?))?.tempMin ?: ""
                val temMax = (if (list == null) null else (g.I0(list) as NextDayWeather?))?.temMax ?: ""
                composer.M(-197899330)
                // The icon appears only when both values are non-empty, so if either is missing
                // neither pass draws one, while the Text below is still called with the possibly
                // empty value.
                if (tempMin != "" && temMax != "") {
                    b_2.a(
                        d_2(if (index == 0) 61539 else 61538), null, 20, null,
                        Color.b(AppColor.INSTANCE.getWhite_0d7_KjU(), 0.7f), composer, 384, 10
                    )
                }
                composer.G()
                SpacingKt.HSpacing_kHDZbjc(4, composer, 6, 0)
                // Pass 0 shows tempMin and pass 1 temMax, matching the icon code chosen above for
                // the same index.
                val value = if (index == 0) tempMin else temMax
                TextKt.b(
                    value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.a(
                        AppTextStyle.typography.l, Color.b(AppColor.INSTANCE.getWhite_0d7_KjU(), 0.7f), 0L,
                        FontWeight.h, null, 0L, 0, 0L, null, null, 16777210
                    ), composer, 0, 0, 65534
                )
                composer.M(-197867440)
                // The 12 gap separates the min pair from the max pair and is skipped after the
                // last pass, so the row ends with the max text.
                if (index == 0) {
                    SpacingKt.HSpacing_kHDZbjc(12, composer, 6, 0)
                }
                composer.G()
            }
            composer.G()
            // These q calls close nodes innermost first: this one ends the min/max row, the next
            // the text column.
            composer.q()
            composer.q()
            SpacingKt.HSpacing_kHDZbjc(4, composer, 6, 0)
            // Closes the icon row after its trailing 4 gap, so the spacing and description below
            // sit directly in the outer column.
            composer.q()
            SpacingKt.VSpacing_kHDZbjc(12, composer, 6, 0)
            // A missing description is passed to getLocalized as an empty string.
            TextKt.b(
                manager.getLocalized(
                    weather?.description ?: ""
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.a(
                    AppTextStyle.typography.l, 0L, 0L, FontWeight.h, null, 0L, 0, 0L, null,
                    null, 16777211
                ), composer, 0, 0, 65534
            )
            // Closes the outer column opened at the start of this branch; removing or reordering
            // any q call breaks the node nesting.
            composer.q()
        }
    }
}
