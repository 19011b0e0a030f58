/*
 * Holds a spacing size and two integer arguments. When invoked with a composer and a boxed change
 * flag, it passes them to either the vertical or the horizontal spacing composable of SpacingKt,
 * depending on kind.
 */
package co.garrebex.weather_radar.ui.composables;

import j0.p_2;

import kotlin.jvm.functions.Function2;

// Recomposition callback for the spacing composables; kind selects which one.
public final class SpacingLambda implements Function2 {
    public final float spacingDp;
    public final int startValue;
    public final int endValue;
    public final int kind;

    /**
     * Parameter order differs from field order: startValue, endValue, kind, then spacingDp.
     */
    public SpacingLambda(int startValue, int endValue, int kind, float spacingDp) {
        this.kind = kind;
        this.spacingDp = spacingDp;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2)composerObj;
                int changed = ((Integer)changedObj).intValue();
                return SpacingKt.recomposeVerticalSpacing(this.spacingDp, this.startValue, this.endValue, composer, changed);
            }
            // Only kind 0 gives vertical spacing; every other value gives horizontal spacing.
            default: {
                p_2 composer = (p_2)composerObj;
                int changed = ((Integer)changedObj).intValue();
                return SpacingKt.recomposeHorizontalSpacing(this.spacingDp, this.startValue, this.endValue, composer, changed);
            }
        }
    }
}
