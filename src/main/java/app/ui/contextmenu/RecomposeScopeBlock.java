/*
 * Stores the arguments of one composable call so it can run again as a function of a composer and
 * a changed-flags Integer. A constructor fills three object slots, one flags int and a kind.
 * invoke casts the slots to the types that kind expects and calls the matching composable. Most
 * kinds set bit 0 on the flags through j0.b_2.q and return Unit. Kinds 1 and 9 to 16 pass the raw
 * flags and changed value on and return the callee's result.
 */
package app.ui.contextmenu;

import L.Z_2;

import Q.T_2;

import V.o_2;

import V6.v_2;

import b0.i0_2;
import b0.m_2;

import c0.m1_2;

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession;
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewKt;
import co.garrebex.weather_radar.ui.features.forecast.component.ForecastCurrentKt;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroScreenKt;
import co.garrebex.weather_radar.ui.features.menu.MenuScreenKt;
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewKt;
import co.garrebex.weather_radar.ui.features.search.component.EmptySearchResultKt;
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain;
import co.garrebex.weather_radar.ui.features.search.presentation.SearchScreenKt;
import co.garrebex.weather_radar.ui.features.webview.component.DynamicAdsIconKt;
import co.garrebex.weather_radar.ui.features.webview.domain.DynamicAdsType;

import j0.E_2;
import j0.h0_2;
import j0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.s;

// Recomposition callback; the kind selects which composable is called again.
public final class RecomposeScopeBlock implements Function2 {
    /**
     * Set explicitly by the constructors at 572 and 597, fixed at 17 and 6 by the others. Any kind
     * outside 0 to 17 reaches the default branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Stores the arguments in the same slot order they are passed.
     */
    public RecomposeScopeBlock(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 17; the content lambda goes into third and its two arguments into first and
     * second.
     */
    public RecomposeScopeBlock(r0.b_2 content, Object first, Object second, int flags) {
        this.kind = 17;
        this.third = content;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 6, storing the modifier in second and the style in first, the slots that case 6
     * reads.
     */
    public RecomposeScopeBlock(s modifier, E_2 textFieldStyle, r0.b_2 content, int flags) {
        this.kind = 6;
        r0.b_2 subComposeButton = V.l.a;
        this.second = modifier;
        this.first = textFieldStyle;
        this.third = content;
        this.flags = flags;
    }

    /**
     * Chosen over the constructor at 572 when the first argument is statically an s. It puts that
     * modifier into second, so the arguments arrive in second, first, third order.
     */
    public RecomposeScopeBlock(s modifier, Object first, Object third, int flags, int kind) {
        this.kind = kind;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In the Unit-returning cases, changedArg is only cast or unboxed and its value is not
        // used.
        switch (this.kind) {
            case 0:
                p_2 drawScope = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                ContextMenuColors colors = (ContextMenuColors) this.first;
                s sizeValue = (s) this.second;
                r0.b_2 composableLambda = (r0.b_2) this.third;
                // Runs l.a again with the menu colors, modifier and row content lambda.
                l.a(colors, sizeValue, composableLambda, drawScope, j0.b_2.q(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                return DynamicAdsIconKt.renderDynamicAdsIcon((Function1) this.first, (s) this.second, (DynamicAdsType) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                p_2 drawScope2 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                J3.i_2 owner = (J3.i_2) this.first;
                s0.d_2 stateHolder = (s0.d_2) this.second;
                r0.b_2 composableLambda2 = (r0.b_2) this.third;
                android.support.v4.media.session.a_2.a(owner, stateHolder, composableLambda2, drawScope2, j0.b_2.q(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                p_2 drawScope3 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                Z_2 selectionKey = (Z_2) this.first;
                Object key = this.second;
                r0.b_2 composableLambda3 = (r0.b_2) this.third;
                selectionKey.e(key, composableLambda3, drawScope3, j0.b_2.q(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                p_2 drawScope4 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                i0_2 scopeHolder = (i0_2) this.first;
                s sizeValue2 = (s) this.second;
                r0.b_2 content = (r0.b_2) this.third;
                int q = j0.b_2.q(this.flags | 1);
                // The modifier in second is passed before the holder in first, the reverse of the
                // slot order.
                T_2.e(sizeValue2, scopeHolder, content, drawScope4, q);
                return Unit.INSTANCE;
            case 5:
                p_2 drawScope5 = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                T.g_2 state = (T.g_2) this.first;
                X.f_2 config = (X.f_2) this.second;
                Function0 onFinish = (Function0) this.third;
                int q2 = j0.b_2.q(this.flags | 1);
                // This case unboxes changedArg instead of calling getClass; both reject a
                // non-Integer the same way.
                o_2.c(state, config, onFinish, drawScope5, q2);
                return Unit.INSTANCE;
            case 6:
                p_2 drawScope6 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int q3 = j0.b_2.q(this.flags | 1);
                r0.b_2 subComposeButton = V.l.a;
                s sizeValue3 = (s) this.second;
                E_2 textFieldStyle = (E_2) this.first;
                r0.b_2 composableLambda4 = (r0.b_2) this.third;
                // Passes the modifier, the style and the content to Z5.l.a in that order.
                Z5.l.a(sizeValue3, textFieldStyle, composableLambda4, drawScope6, q3);
                return Unit.INSTANCE;
            case 7:
                p_2 drawScope7 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                m_2 scrollableState = (m_2) this.first;
                v0.e_2 alignment = (v0.e_2) this.second;
                r0.b_2 composableLambda5 = (r0.b_2) this.third;
                D6.l.E(scrollableState, alignment, composableLambda5, drawScope7, j0.b_2.q(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                p_2 drawScope8 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                m1_2 keyboardActions = (m1_2) this.first;
                s modifier = (s) this.second;
                Function3 content2 = (Function3) this.third;
                int q6 = j0.b_2.q(this.flags | 1);
                o6.a_2.d(keyboardActions, modifier, content2, drawScope8, q6);
                return Unit.INSTANCE;
            case 9:
                // The modifier comes from second and the session from first, matching the
                // constructor at 597.
                return ChatAIViewKt.updateHistoryItem((s) this.second, (ChatSession) this.first, (Function1) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return ChatAIViewKt.showRenameDialog((h0_2) this.first, (Function1) this.second, (String) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return ForecastCurrentKt.recomposeChangeForegroundAction((s) this.second, (Function0) this.first, (v_2) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 12:
                return IntroScreenKt.recomposeDialogRatingBasic((h0_2) this.first, (Function0) this.second, (Function0) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 13:
                // The second slot must hold a Boolean for this case.
                return MenuScreenKt.recomposeMenuToggle((h0_2) this.first, (Boolean) this.second, (Function0) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 14:
                return NotificationViewKt.recomposeScheduleTimeBase((s) this.second, (String) this.first, (String) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 15:
                return EmptySearchResultKt.invokeEmptySearchResult((LocationSearchDomain) this.first, (LocationSearchDomain) this.second, (Function1) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 16:
                return SearchScreenKt.callHeaderSearch((Function0) this.first, (h0_2) this.second, (Function1) this.third, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 17:
                // Here j0.b_2.q takes the raw flags and bit 0 is set on its result, and the
                // content lambda receives first and second as its two arguments.
                p_2 drawScope9 = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                ((r0.b_2) this.third).h(this.first, this.second, drawScope9, j0.b_2.q(this.flags) | 1);
                return Unit.INSTANCE;
            // Covers kind 18 and any other unlisted value, running s0.d_2.e again with the stored
            // key and content.
            default:
                p_2 drawScope10 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                s0.d_2 stateHolder2 = (s0.d_2) this.first;
                Object key2 = this.second;
                r0.b_2 composableLambda6 = (r0.b_2) this.third;
                stateHolder2.e(key2, composableLambda6, drawScope10, j0.b_2.q(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
