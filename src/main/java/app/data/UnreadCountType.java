/*
 * Names the two kinds of unread count a ConversationUnreadCountEntity can carry.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum UnreadCountType {
    ConversationUnreadCount,
    ExternalChatUnreadCount;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
