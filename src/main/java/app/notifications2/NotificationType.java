/*
 * Declaration order matters, because playSoundForType switches on the ordinal: 0 is MESSAGE and 1
 * is REPLY.
 */
package app.notifications2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationType {
    MESSAGE,
    REPLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
