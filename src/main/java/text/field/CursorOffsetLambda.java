/*
 * Draws one horizontal line across the full drawing width. The stroke width is the radius
 * converted to pixels, and the line sits at half that height, so the stroke spans from y = 0 to
 * the full stroke width.
 */
package text.field;

import draw.DrawContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CursorOffsetLambda implements Function1 {
    public final float radius;
    public final long center;

    public CursorOffsetLambda(long center, float radius) {
        this.radius = radius;
        this.center = center;
    }

    @Override
    public final Object invoke(Object drawCtx) {
        DrawContext ctx = (DrawContext) drawCtx;
        float r = this.radius;
        float strokeWidth = ctx.toPx(r);
        float sizeH = ctx.toPx(r);
        // Line starts at the left edge, vertically centred on the stroke
        long start = (long)Float.floatToRawIntBits(0.0f) << 32 | (long)Float.floatToRawIntBits(sizeH / 2.0f) & 0xFFFFFFFFL;
        // The width is the float held in the upper 32 bits of the packed size, which is the same
        // x-high, y-low layout used for start and end.
        float canvasW = Float.intBitsToFloat((int)(ctx.size() >> 32));
        float endY = ctx.toPx(r) / 2.0f;
        // Example: a radius that converts to 4 px on a 300 px wide canvas gives start (0, 2), end
        // (300, 2) and a 4 px stroke.
        long end = (long)Float.floatToRawIntBits(canvasW) << 32 | ((long)Float.floatToRawIntBits(endY) & 0xFFFFFFFFL);
        DrawContext.drawLine(ctx, this.center, start, end, strokeWidth, 0, 0x1F0);
        return Unit.INSTANCE;
    }
}
