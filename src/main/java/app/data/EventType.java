/*
 * Declares fourteen event-type constants. $ENTRIES exposes them as a read-only list in declaration
 * order, built from values().
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum EventType {
    ComposeMessage,
    SignalR,
    Notification,
    ConversationList,
    Api,
    PermanentStorage,
    PhotoUploadInProgress,
    PhotoUploadSuccess,
    PhotoUploadFailed,
    System,
    MessageStatus,
    PhotoDetailsUpdate,
    SyncStatus,
    SyncMessageRange;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
