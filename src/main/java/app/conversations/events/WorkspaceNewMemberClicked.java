/*
 * Notification event that carries one user id, with equality and hashing on that id.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class WorkspaceNewMemberClicked extends NotificationEvent {

    public final String userId;

    /**
     * userId is stored without a check, yet hashCode dereferences it, so a null id makes hashCode
     * throw NullPointerException.
     */
    public WorkspaceNewMemberClicked(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "WorkspaceNewMemberClicked(userId=" + this.userId + ")";
    }

    @Override
    public int hashCode() {
        return this.userId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceNewMemberClicked)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.userId, ((WorkspaceNewMemberClicked) other).userId);
    }
}
