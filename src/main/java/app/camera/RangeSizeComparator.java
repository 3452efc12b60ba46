/*
 * Orders Range objects that have Integer bounds by their width, upper minus lower, with the
 * narrowest first when ascending is true and the widest first otherwise.
 */
package app.camera;

import android.util.Range;

import java.util.Comparator;

public final class RangeSizeComparator implements Comparator {
    public final boolean ascending;

    public RangeSizeComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object range, Object span) {
        Range first = (Range) range;
        Range second = (Range) span;
        // Example: the widths 30-15=15 and 30-24=6 give 9 when ascending, so the wider range sorts
        // after the other; equal widths return 0.
        int difference = this.ascending
                ? ((Integer) first.getUpper()).intValue() - ((Integer) first.getLower()).intValue()
                        - (((Integer) second.getUpper()).intValue() - ((Integer) second.getLower()).intValue())
                : ((Integer) second.getUpper()).intValue() - ((Integer) second.getLower()).intValue()
                        - (((Integer) first.getUpper()).intValue() - ((Integer) first.getLower()).intValue());
        return difference;
    }
}
