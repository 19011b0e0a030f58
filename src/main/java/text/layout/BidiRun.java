package text.layout;

import util.StringTemplateHelper;

/**
 * Immutable record of a text run with a start offset, an end offset and a right-to-left flag.
 * equals and hashCode both use all three fields, so runs with equal values match in hash-based
 * collections. toString prints the form BidiRun(start=…, end=…, isRtl=…).
 */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also returns false for null.
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun that = (BidiRun) other;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return this.isRtl == that.isRtl;
    }

    @Override
    public final int hashCode() {
        // The hash of start times 31 seeds the result; end is folded in through
        // StringTemplateHelper.hashStep with factor 31, and isRtl's hash is added last.
        int result = Integer.hashCode(this.start) * 31;
        result = StringTemplateHelper.hashStep(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        return StringTemplateHelper.appendClosing(sb, this.isRtl, ')');
    }
}
