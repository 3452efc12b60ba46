package app.data;

import app.lazy.LazyKt;
import collections.enums.EnumEntries;

/**
 * Required in contact entities, which compare it by reference and hash it.
 */
public enum LocalConnectionState {
    Disconnected,
    Connected,
    PendingByMe,
    Pending;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());
}
