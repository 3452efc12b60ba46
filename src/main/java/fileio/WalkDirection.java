/*
 * Lists the two orders a file walk can use: a directory before its contents, or after them.
 */
package fileio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
