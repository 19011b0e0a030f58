/*
 * Stores the arguments of one composable call so the call can run again later as a two-argument
 * function of a composer and a changed-flags Integer. A constructor fixes the kind and fills three
 * object slots and two int slots. invoke casts the slots back to the types that kind expects and
 * calls the matching composable. Kinds 0 to 2 compute their own flags and return Unit. Later kinds
 * pass both stored ints and the raw changed value on, and return whatever the callee returns.
 */
package app.ui.contextmenu;

import L.A_2;
import L.F_2;
import L.I_2;

import co.garrebex.weather_radar.data.global.AppPremiumViewModel;
import co.garrebex.weather_radar.ui.composables.ButtonKt;
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewKt;
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewModel;
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel;
import co.garrebex.weather_radar.ui.features.home.HomeScreenKt;
import co.garrebex.weather_radar.ui.features.home.HomeViewModel;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroScreenKt;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel;
import co.garrebex.weather_radar.ui.features.menu.MenuScreenKt;
import co.garrebex.weather_radar.ui.features.menu.MenuViewModel;
import co.garrebex.weather_radar.ui.features.search.component.EmptySearchResultKt;
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain;
import co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel;
import co.garrebex.weather_radar.ui.features.share.ShareScreenKt;
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg;
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionScreenKt;
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionViewModel;

import j0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.s;

// Recomposition callback; the kind selects which composable is called again.
public final class ComposeCallAdapter implements Function2 {
    /**
     * Chooses the branch in invoke: kinds 0 and 3 to 9 each have a case, the constructors at 84
     * and 142 fix 1 and 2, and any other value falls into the subscription-screen default.
     */
    public final int kind;

    /**
     * The meaning of each object slot depends on kind, so the object stored by the constructor
     * must match the cast in that kind's case, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kinds 1 and 2, primaryInt holds an index and secondaryInt holds the flags. For kind 0,
     * primaryInt holds the flags and secondaryInt is passed through unchanged.
     */
    public final int primaryInt;
    public final int secondaryInt;

    /**
     * Fixes kind 1 and takes its arguments in the same order that case 1 passes them to F_2.g.
     */
    public ComposeCallAdapter(A_2 itemProvider, s0.c_2 stateHolder, int index, Object key, int flags) {
        this.kind = 1;
        this.first = itemProvider;
        this.second = stateHolder;
        this.primaryInt = index;
        this.third = key;
        this.secondaryInt = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                p_2 drawScope = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                s sizeValue = (s) this.first;
                ContextMenuColors colors = (ContextMenuColors) this.second;
                Function1 onDismissRequest = (Function1) this.third;
                // Bit 0 is set on the stored flags before j0.b_2.q; for example, 6 becomes 7. The
                // result becomes l.b's flags argument.
                int q = j0.b_2.q(this.primaryInt | 1);
                int i = this.secondaryInt;
                l.b(sizeValue, colors, onDismissRequest, drawScope, q, i);
                return Unit.INSTANCE;
            case 1:
                p_2 drawScope2 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                A_2 itemProvider = (A_2) this.first;
                s0.c_2 stateHolder = (s0.c_2) this.second;
                int index = this.primaryInt;
                Object key = this.third;
                // Uses secondaryInt as the flags here because primaryInt holds the index for this
                // kind.
                F_2.g(itemProvider, stateHolder, index, key, drawScope2, j0.b_2.q(this.secondaryInt | 1));
                return Unit.INSTANCE;
            case 2:
                p_2 drawScope3 = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                I_2 provider = (I_2) this.second;
                r0.b_2 content = (r0.b_2) this.third;
                int q2 = j0.b_2.q(this.secondaryInt | 1);
                // The key comes first and the index second, in the order the kind-2 constructor
                // stored them.
                F_2.e(this.first, this.primaryInt, provider, content, drawScope3, q2);
                return Unit.INSTANCE;
            case 3:
                // From this case on, every slot and both ints are forwarded unchanged together
                // with changedArg's int value, and the callee's result is returned.
                return ButtonKt.recomposeAppButton((s) this.first, (Function0) this.second, (Function2) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return ChatAIViewKt.showChatAIView((qb.c_2) this.first, (ChatAIViewModel) this.second, (AppPremiumViewModel) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return HomeScreenKt.HomeScreenWithParams((qb.c_2) this.first, (HomeViewModel) this.second, (AppPremiumViewModel) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return IntroScreenKt.recomposeIntroScreen((qb.c_2) this.first, (IntroViewModel) this.second, (AppPremiumViewModel) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return MenuScreenKt.recomposeMenuScreen((qb.c_2) this.first, (MenuViewModel) this.second, (AppPremiumViewModel) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return EmptySearchResultKt.invokeLocationSearchComponent((LocationSearchDomain) this.first, (String) this.second, (Function1) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            case 9:
                // The two view models sit in the first and second slots and qb.c_2 in the third,
                // the reverse of cases 4 to 7.
                return ShareScreenKt.recomposeShareScreen((ForecastViewModel) this.first, (SearchViewModel) this.second, (qb.c_2) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
            default:
                return SubscriptionScreenKt.recomposeSubscriptionScreen((SubscriptionViewModel) this.first, (SubscriptionArg) this.second, (qb.c_2) this.third, this.primaryInt, this.secondaryInt, (p_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Fixes kind 2; the key goes in first, the index in primaryInt and the flags in secondaryInt,
     * to match case 2.
     */
    public ComposeCallAdapter(Object key, int index, I_2 provider, r0.b_2 content, int flags) {
        this.kind = 2;
        this.first = key;
        this.primaryInt = index;
        this.second = provider;
        this.third = content;
        this.secondaryInt = flags;
    }

    /**
     * General constructor with kind as its last parameter; kind 0 and kinds 3 and up can only be
     * built through it.
     */
    public ComposeCallAdapter(Object first, Object second, Object third, int primaryInt, int secondaryInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }
}
