package fileio;

import collections.enums.EnumEntries;

import lazy.LazyKt;

/**
 * Chooses whether a directory is reported before or after its contents.
 */
public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP;

    private static final EnumEntries entries = LazyKt.enumEntries(values());
}
