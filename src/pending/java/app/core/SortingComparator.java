/*
 * Holds one stateless comparator whose ordering is chosen by kind, covering sizes by area, ordered
 * and queued entries, layout nodes by vertical position, pairs by span, byte arrays, scored and
 * ranked candidates, scheduled items, measurements and files. Each branch casts both arguments to
 * the type it expects, so a comparator built with one kind must only be given that type.
 */
package app.core;

import android.util.Size;

import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.c_2;
import androidx.compose.ui.node.a_2;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import app.concurrency.OrderedEntry;
import app.ui.conversation.ConversationScreensKt;

import candidates.Candidate;
import display.SectionItem;
import format.SortTables;
import metrics.Measurement;
import queue.QueuedEntry;
import queue.TimedEntry;
import scoring.ScoredItem;
import work.ScheduledItem;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

public final class SortingComparator implements Comparator {
    // Selects which of the orderings below compare applies.
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        int direction = -1;
        switch (kind) {
            case 0:
                Size leftSize = (Size) left;
                Size rightSize = (Size) right;
                // Compares pixel areas with each product computed in long so large dimensions
                // cannot overflow int; signum maps the difference to -1, 0 or 1. Example:
                // 1920x1080 (2,073,600) against 1280x720 (921,600) gives 1.
                return Long.signum((long) leftSize.getWidth() * leftSize.getHeight() - (long) rightSize.getWidth() * rightSize.getHeight());
            case 1:
                c_2 leftItem = (c_2) left;
                c_2 rightItem = (c_2) right;
                SortingComparator comparator = Z_2.b;
                // Ordered by the items' a values through their own compareTo.
                return leftItem.a.compareTo(rightItem.a);
            case 2:
                OrderedEntry leftItem2 = (OrderedEntry) left;
                OrderedEntry rightItem2 = (OrderedEntry) right;
                return ConversationScreensKt.compareInts(leftItem2.order, rightItem2.order);
            case 3:
                a_2 leftNode = (a_2) left;
                a_2 rightNode = (a_2) right;
                float minLeftY = leftNode.Z.o.Y;
                float minRightY = rightNode.Z.o.Y;
                // Smaller Y value first; equal Y values fall back to comparing the nodes' s()
                // values.
                return minLeftY == minRightY ? ConversationScreensKt.compareInts(leftNode.s(), rightNode.s()) : Float.compare(minLeftY, minRightY);
            case 4:
                Pair leftPair = (Pair) left;
                // Example: (2, 5) against (1, 7) gives 3 - 6 = -3, so the shorter span sorts
                // first.
                Pair rightPair = (Pair) right;
                // Orders by the span between the two ends of each pair.
                return ((Number) leftPair.b).intValue() - ((Number) leftPair.a).intValue()
                        - (((Number) rightPair.b).intValue() - ((Number) rightPair.a).intValue());
            case 5:
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                // Shorter arrays sort first; equal-length arrays are compared byte by byte as
                // signed values, so {1, 2} against {1, 5} gives -3 and a byte of -1 sorts before
                // 0.
                if (leftBytes.length == rightBytes.length) {
                    for (int i = 0; i < leftBytes.length; i++) {
                        byte b = leftBytes[i];
                        byte b2 = rightBytes[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return leftBytes.length - rightBytes.length;
            case 7:
                ScoredItem leftEntry = (ScoredItem) left;
                ScoredItem rightEntry = (ScoredItem) right;
                // Arguments are swapped so a higher score sorts first.
                return Integer.compare(rightEntry.score, leftEntry.score);
            case 8:
                QueuedEntry leftItem3 = (QueuedEntry) left;
                QueuedEntry rightItem3 = (QueuedEntry) right;
                return Integer.compare(leftItem3.item.priority, rightItem3.item.priority);
            case 9:
                TimedEntry leftItem4 = (TimedEntry) left;
                TimedEntry rightItem4 = (TimedEntry) right;
                // Earliest timestamp first, using Long.compare so large gaps cannot overflow.
                return Long.compare(leftItem4.timestamp, rightItem4.timestamp);
            case 10:
                SectionItem leftList = (SectionItem) left;
                SectionItem rightList = (SectionItem) right;
                // Higher weight first, since the left weight is subtracted from the right.
                return rightList.weight - leftList.weight;
            case 11:
                Integer number1 = (Integer) left;
                Integer number2 = (Integer) right;
                int[] sortKeys = SortTables.keys;
                // -1 sorts before every other value.
                if (number1.intValue() == -1) {
                    if (number2.intValue() == -1) {
                        direction = 0;
                    }
                } else if (number2.intValue() == -1) {
                    direction = 1;
                } else {
                    // Two values other than -1 compare by difference, so 3 against 7 gives -4; two
                    // -1 values give 0.
                    direction = number1.intValue() - number2.intValue();
                }
                return direction;
            case 12:
                Integer number3 = (Integer) left;
                Integer number4 = (Integer) right;
                int[] tableKeys = SortTables.keys;
                // Every pair compares equal, so a stable sort leaves these values in their input
                // order.
                return 0;
            case 13:
                Candidate item1 = (Candidate) left;
                Candidate item2 = (Candidate) right;
                // Higher score first, then ascending primaryKey, then ascending secondaryKey.
                int compare = Integer.compare(item2.score, item1.score);
                if (compare == 0 && (compare = item1.primaryKey.compareTo(item2.primaryKey)) == 0) {
                    return item1.secondaryKey.compareTo(item2.secondaryKey);
                }
                return compare;
            case 14:
                Candidate entry1 = (Candidate) left;
                Candidate entry2 = (Candidate) right;
                // Unlike kind 13, every key here is descending: higher rank first, then the larger
                // primaryKey and secondaryKey.
                int compare2 = Integer.compare(entry2.rank, entry1.rank);
                if (compare2 == 0 && (compare2 = entry2.primaryKey.compareTo(entry1.primaryKey)) == 0) {
                    return entry2.secondaryKey.compareTo(entry1.secondaryKey);
                }
                return compare2;
            case 15:
                ScheduledItem item1Workflow = (ScheduledItem) left;
                ScheduledItem item2Workflow = (ScheduledItem) right;
                long time1 = item1Workflow.time;
                long time2 = item2Workflow.time;
                // Earlier time first; only items with exactly equal times defer to compareWith.
                if (time1 - time2 == 0) {
                    return item1Workflow.compareWith(item2Workflow);
                }
                if (time1 >= time2) {
                    return 1;
                }
                return -1;
            // Kinds 16 and 17 order measurements ascending, by index and by float value
            // respectively.
            case '\u0010':
                Measurement item1Recipient = (Measurement) left;
                Measurement item2Recipient = (Measurement) right;
                return item1Recipient.index - item2Recipient.index;
            case '\u0011':
                Measurement item1Element = (Measurement) left;
                Measurement item2Element = (Measurement) right;
                return Float.compare(item1Element.value, item2Element.value);
            case '\u0012':
                File file1 = (File) left;
                File file2 = (File) right;
                return CrashlyticsReportPersistence.d(file1, file2);
            // Kind 18 delegates file ordering to CrashlyticsReportPersistence.d; kind 6 and any
            // kind above 18 reach this branch and use its c method instead.
            default:
                File file3 = (File) left;
                File file4 = (File) right;
                return CrashlyticsReportPersistence.c(file3, file4);
        }
    }
}
