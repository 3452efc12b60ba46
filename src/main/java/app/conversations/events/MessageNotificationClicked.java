/*
 * Notification event that holds one conversation id; equality and hashing use that id alone.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class MessageNotificationClicked extends NotificationEvent {

    public final String conversationId;

    public MessageNotificationClicked(String conversationId) {
        super();
        this.conversationId = conversationId;
    }

    @Override
    public String toString() {
        return "MessageNotificationClicked(conversationId=" + this.conversationId + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences conversationId directly, so the id must be non-null even though the
        // constructor stores whatever it is given.
        return this.conversationId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageNotificationClicked)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.conversationId, ((MessageNotificationClicked) other).conversationId);
    }
}
