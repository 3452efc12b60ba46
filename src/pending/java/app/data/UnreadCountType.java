package app.data;

import collections.enums.EnumEntries;

import lazy.LazyKt;

public enum UnreadCountType {
    ConversationUnreadCount,
    ExternalChatUnreadCount;

    /**
     * Entries follow declaration order, so reordering the constants changes both the ordinals and
     * the list order.
     */
    private static final EnumEntries entries = LazyKt.entriesOf(values());
}
