/*
 * Defines twenty-four status constants whose declaration order fixes their ordinal values;
 * $ENTRIES wraps values() as an EnumEntries list in that same order.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationStatus2 {
    RECEIVED,
    MISSING_USER_ID,
    DIFFERENT_USER_IDS,
    MISSING_NOTIFICATION_ID,
    QUEUED,
    PICKED_FROM_QUEUE,
    USER_LEFT_CONVERSATION,
    MISSING_CONVERSATION_ID,
    MISSING_MESSAGE_ID,
    FETCHING_MESSAGE,
    FETCHING_MESSAGE_SUCCESS,
    FETCHING_MESSAGE_FAILED,
    FETCHING_CONVERSATION,
    FETCHING_CONVERSATION_SUCCESS,
    FETCHING_CONVERSATION_FAILED,
    FAILED_TO_LOCATE_CONTACT,
    PROCESSING_SHOW_NOTIFICATION,
    PROCESSING_SHOW_PUSH_NOTIFICATION,
    ON_SYSTEM_NOTIFICATION_TRAY,
    MUTED,
    NOTIFICATIONS_DISABLED,
    MESSAGE_STATUS_IS_READ,
    IN_CONVERSATION,
    SILENT;

    /**
     * Built once at class initialisation from values(), so RECEIVED is entry 0 and SILENT entry
     * 23.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
