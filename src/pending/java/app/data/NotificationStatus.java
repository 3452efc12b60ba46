package app.data;

import collections.enums.EnumEntryList;
import support.KotlinSupport;

/**
 * $ENTRIES is built from values(), so it follows declaration order.
 */
public enum NotificationStatus {
    RECEIVED,
    DISPLAYED;

    private static final EnumEntryList $ENTRIES = KotlinSupport.enumEntriesOf(values());
}
