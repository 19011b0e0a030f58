/*
 * Builds the rename dialog's content as a composable lambda: a column with a rounded colorF3B
 * background and padding 12, holding a title from R.string.rename, a box with an editable text
 * field and a clear icon, and a row with cancel and ok buttons. The text field and the clear icon
 * both read and write textFieldInput.value, so they share one piece of state. Cancel reports null
 * to onDone, and ok reports the current text, which may be empty. The column is opened first, the
 * box is opened and closed inside it, then the row is opened, and the row and column are closed
 * last with p(true), so these calls must stay nested in this order.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import C0.M_2

import H.e0_2
import H.e_2
import H.g0_2
import H.i_2
import H.x_2
import H.z_2

import S0.S_2

import U0.E_2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.FillElement

import c0.K1_2
import c0.K_2
import c0.w1_2

import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import f1.O_2

import text.field.l0_2

import j0.h0_2
import j0.j0_2
import j0.y0_2

import j1.y_2

import kotlin.Function2
import kotlin.Unit

import z4.f_2

internal class DialogRenameContent(
    private val textFieldInput: h0_2,
    private val onDone: (String?) -> Unit
) : Function2<j0.p_2, Int, Unit> {
    override fun invoke(
        composer: j0.p_2,
        changed: Int
    ) {
        // Only when the low two bits of changed equal 2 (for example changed = 2, not 0 or 3) is
        // z() consulted; if it also returns true, Q() is called and nothing is emitted, otherwise
        // the whole tree is built.
        if ((changed and 3) == 2) {
            val composerImpl = composer as j0.u_2
            if (composerImpl.z()) {
                composerImpl.Q()
                return
            }
        }
        val modifier = v0.p_2.a
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val dialogBackground: v0.s = a_2.b(fillMaxWidth, AppColor.colorF3B, P.g_2.a(20))
        // The same 12 is used for the column padding, the clear icon's inset, the buttons' corner
        // radius and vertical padding, and the gap between the buttons, so changing it moves all
        // of these together.
        val padding = 12f
        val columnModifier: v0.s = androidx.compose.foundation.layout.a_2.j(dialogBackground, padding)
        val horizontalAlignment: v0.h_2 = v0.c_2.n
        val verticalArrangement: e_2 = i_2.e
        val input = textFieldInput
        val onDoneCallback = onDone
        val columnPolicy: z_2 = x_2.a(verticalArrangement, horizontalAlignment, composer, 54)
        val composerImpl = composer as j0.u_2

        // Column node
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals: y0_2 = composerImpl.l()
        val columnMaterialized: v0.s = v0.a_2.d(composer, columnModifier)
        val nodeFactory: E_2 = U0.j_2.b
        // Each node below follows the same sequence: a0(), then k(nodeFactory) when S is true or
        // k0() otherwise, then the policy, locals, key hash and materialized modifier are applied
        // through the U0.j_2 setters.
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val measurePolicySetter: U0.i_2 = U0.j_2.f
        j0.b_2.n(composer, columnPolicy, measurePolicySetter)
        val localsSetter: U0.i_2 = U0.j_2.e
        j0.b_2.n(composer, columnLocals, localsSetter)
        val keyHashSetter: U0.i_2 = U0.j_2.i
        // The key hash is pushed only when S is true or the value from K() differs from it, so an
        // unchanged hash causes no write.
        if (composerImpl.S || composerImpl.K() != columnKeyHash) {
            t0.q_2.t(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter)
        }
        val modifierSetter: U0.i_2 = U0.j_2.c
        j0.b_2.n(composer, columnMaterialized, modifierSetter)

        // The title is drawn in AppColor.white with size 18 and weight y_2.g on top of
        // typography.l.
        val title = r4.s.E(composer, R.string.rename)
        val baseStyle: O_2 = AppTextStyle.typography.l
        val titleWeight: y_2 = y_2.g
        val titleSize = f_2.t(18)
        l0_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            O_2.a(baseStyle, AppColor.white, titleSize, titleWeight, null, 0L, 0, 0L, null, null, 16777208),
            composer, 0, 0, 131070
        )
        // This 16 is both the vertical gap above and below the box and the box's corner radius.
        val spacing = 16f
        VSpacing(spacing, composer, 6, 0)

        // Box around the text field and its clear icon
        val boxModifier: v0.s =
            a_2.b(
                T6.g_2.p(androidx.compose.foundation.layout.c_2.b(fillMaxWidth, 44f), P.g_2.a(spacing)),
                C0.u_2.b(AppColor.colorA5D, 0.6f),
                M_2.a
            )
        val boxPolicy: S_2 = H.o_2.d(v0.c_2.d, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals: y0_2 = composerImpl.l()
        val boxMaterialized: v0.s = v0.a_2.d(composer, boxModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        j0.b_2.n(composer, boxPolicy, measurePolicySetter)
        j0.b_2.n(composer, boxLocals, localsSetter)
        if (composerImpl.S || composerImpl.K() != boxKeyHash) {
            t0.q_2.t(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter)
        }
        j0.b_2.n(composer, boxMaterialized, modifierSetter)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // textFieldInput must hold a String here; a null or any other type makes this cast throw,
        // and the clear action keeps this valid by writing an empty string rather than null.
        val value = input.value as String
        val inputWeight: y_2 = y_2.d
        val inputStyle: O_2 =
            O_2.a(AppTextStyle.typography.l, 0L, f_2.t(16), inputWeight, null, 0L, 0, 0L, null, null, 16777209)
        val textFieldModifier: v0.s = androidx.compose.foundation.layout.c_2.d(56f)
        val textFieldColors: K_2 =
            w1_2.b(
                AppColor.transparent,
                AppColor.transparent,
                AppColor.white,
                AppColor.transparent,
                AppColor.transparent,
                AppColor.transparent,
                composer,
                2096913
            )
        // Each W call with a fixed key is paired with the p(false) after its lambda block, so the
        // two calls must stay together.
        composerImpl.W(-139207698)
        var onValueChange = composerImpl.K()
        val empty: j0_2 = j0.o_2.a
        // A new lambda is made only when K() returns the shared sentinel j0.o_2.a; otherwise the
        // lambda returned by K() is reused as it is.
        if (onValueChange === empty) {
            // Every edit is written straight back to input.value, which is what the next
            // invocation reads when it sets value above.
            onValueChange = { newValue: String -> input.value = newValue }
            composerImpl.h0(onValueChange)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        K1_2.a(
            value, onValueChange as (String) -> Unit, textFieldModifier, false, false, inputStyle, null,
            `ComposableSingletons$ChatAIViewKt`.`lambda-4`, null, null, false, null, null,
            null, false, 0, 0, null, null, textFieldColors, composer, 12583344, 0, 524120
        )

        // Clear icon at the end of the text field
        val clearIcon = db.e_2(1044493, 4)
        val clearTint = C0.u_2.b(AppColor.white, 0.5f)
        val clearIconSize = 18f
        // The icon gets only one inset, equal to padding (the third inset argument, with the
        // others 0), and boxScope.a positions it inside the box using v0.c_2.f.
        val clearModifier: v0.s =
            boxScope.a(androidx.compose.foundation.layout.a_2.n(modifier, 0f, 0f, padding, 0f, 11), v0.c_2.f)
        composerImpl.W(-139153014)
        var onClear = composerImpl.K()
        if (onClear === empty) {
            // Clearing sets an empty string, which keeps the String cast on input.value valid.
            onClear = { input.value = "" }
            composerImpl.h0(onClear)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        db.f_2.a(
            clearIcon, D6.l.O(clearModifier, false, onClear as () -> Unit, 3), clearIconSize, null, clearTint,
            composer, 384, 8
        )
        // Closes the box node opened before the text field, so the row that follows sits beside
        // the box inside the column.
        composerImpl.p(true)
        VSpacing(spacing, composer, 6, 0)

        // Row with cancel and ok buttons
        val verticalAlignment: v0.i_2 = v0.c_2.k
        val rowPolicy: g0_2 = e0_2.a(i_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals: y0_2 = composerImpl.l()
        val rowMaterialized: v0.s = v0.a_2.d(composer, fillMaxWidth)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        j0.b_2.n(composer, rowPolicy, measurePolicySetter)
        j0.b_2.n(composer, rowLocals, localsSetter)
        if (composerImpl.S || composerImpl.K() != rowKeyHash) {
            t0.q_2.t(rowKeyHash, composerImpl, rowKeyHash, keyHashSetter)
        }
        j0.b_2.n(composer, rowMaterialized, modifierSetter)

        val cancelText = r4.s.E(composer, R.string.cancel)
        val cancelStyle: O_2 =
            O_2.a(AppTextStyle.typography.l, 0L, f_2.t(16), titleWeight, null, 0L, 0, 0L, null, null, 16777209)
        val cancelModifier: v0.s = a_2.b(H.h0_2.a(modifier), AppColor.colorA5D, P.g_2.a(padding))
        composerImpl.W(-139124028)
        // Unlike the text-field lambdas, the button lambdas are also rebuilt when
        // f(onDoneCallback) reports a change, so the onDone currently passed in is the one that
        // gets called.
        val cancelChanged = composerImpl.f(onDoneCallback)
        var onCancel = composerImpl.K()
        if (cancelChanged || onCancel === empty) {
            // Cancel reports null, so onDone can tell a cancel (null) apart from ok pressed on a
            // cleared field (an empty string).
            onCancel = { onDoneCallback.invoke(null) }
            composerImpl.h0(onCancel)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        l0_2.b(
            cancelText,
            androidx.compose.foundation.layout.a_2.l(D6.l.O(cancelModifier, false, onCancel as () -> Unit, 3), 0f, padding, 1),
            0L, 0L, null, null, null, 0L, null, q1.k(3), 0L, 0, false, 0, 0, null, cancelStyle, composer, 0, 0, 130044
        )
        HSpacing(padding, composer, 6, 0)

        val okText = r4.s.E(composer, R.string.ok)
        val okStyle: O_2 =
            O_2.a(AppTextStyle.typography.l, 0L, f_2.t(16), titleWeight, null, 0L, 0, 0L, null, null, 16777209)
        val okModifier: v0.s = a_2.b(H.h0_2.a(modifier), AppColor.color4EB, P.g_2.a(padding))
        composerImpl.W(-139098764)
        val okChanged = composerImpl.f(onDoneCallback)
        var onOk = composerImpl.K()
        if (okChanged || onOk === empty) {
            // Ok reads input.value when it is clicked, not when the lambda was built, so edits
            // made after the lambda was created are included.
            onOk = { onDoneCallback.invoke(input.value as String?) }
            composerImpl.h0(onOk)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        l0_2.b(
            okText,
            androidx.compose.foundation.layout.a_2.l(D6.l.O(okModifier, false, onOk as () -> Unit, 3), 0f, padding, 1),
            0L, 0L, null, null, null, 0L, null, q1.k(3), 0L, 0, false, 0, 0, null, okStyle, composer, 0, 0, 130044
        )
        // These two p(true) calls close the row and then the column, the reverse of the order in
        // which they were opened.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
