/*
 * Two constants, RECEIVED then DISPLAYED; $ENTRIES is the Kotlin entries list built from values().
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationStatus {
    RECEIVED,
    DISPLAYED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
