/*
 * Notification event that names one team id, with equality and hashing on that id.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class TeamOnOffCallNotificationClicked extends NotificationEvent {

    public final String teamId;

    /**
     * teamId is stored unchecked, yet hashCode calls teamId.hashCode() directly, so a null id
     * throws NullPointerException there.
     */
    public TeamOnOffCallNotificationClicked(String teamId) {
        super();
        this.teamId = teamId;
    }

    @Override
    public String toString() {
        return "TeamOnOffCallNotificationClicked(teamId=" + this.teamId + ")";
    }

    @Override
    public int hashCode() {
        return this.teamId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamOnOffCallNotificationClicked)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.teamId, ((TeamOnOffCallNotificationClicked) other).teamId);
    }
}
