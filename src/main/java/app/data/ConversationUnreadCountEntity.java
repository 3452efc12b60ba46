/*
 * Pairs an unread count with the UnreadCountType it belongs to, as a value compared field by
 * field.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

public final class ConversationUnreadCountEntity {
    public final UnreadCountType type;
    public final int unreadCount;

    public ConversationUnreadCountEntity(UnreadCountType type, int unreadCount) {
        // Only type is checked; unreadCount is stored as given, including zero or negative values.
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.type = type;
        this.unreadCount = unreadCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ConversationUnreadCountEntity) {
            ConversationUnreadCountEntity that = (ConversationUnreadCountEntity) obj;

            return this.type == that.type
                    && this.unreadCount == that.unreadCount;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 * type hash + count: a type hashing to 7 with a count of 2 gives 219.
        int result = type.hashCode();
        result = 31 * result + unreadCount;
        return result;
    }

    @Override
    public String toString() {
        return "ConversationUnreadCountEntity(type=" + type +
                ", unreadCount=" + unreadCount + ")";
    }
}
