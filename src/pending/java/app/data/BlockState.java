package app.data;

import app.lazy.LazyKt;
import collections.enums.EnumEntries;

/**
 * ContactEntity compares these by reference and allows a null value.
 */
public enum BlockState {
    NoBlock,
    BlockedByMe,
    BlockedMe,
    BlockedBoth;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());
}
