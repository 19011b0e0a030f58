package text.layout;

import android.graphics.RectF;
import android.text.Layout;
import callback.TextInclusionPredicate;

/**
 * Adapts a TextInclusionPredicate to Android's Layout.TextInclusionStrategy, so the predicate
 * decides whether a text segment counts as inside the queried area.
 */
public final class TextInclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final TextInclusionPredicate predicate;

    public TextInclusionStrategyAdapter(TextInclusionPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean isSegmentInside(RectF lineRect, RectF segmentRect) {
        // Both rectangles are forwarded in the order given, and the predicate's boxed Boolean is
        // unboxed as the answer.
        return (Boolean)this.predicate.invoke(lineRect, segmentRect);
    }
}
