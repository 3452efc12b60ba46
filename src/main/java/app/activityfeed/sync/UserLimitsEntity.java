/*
 * Immutable per-user record of three boolean flags and a maximum pinned-conversation count, keyed
 * by a user id. Only userId is null-checked, and equality and hashing compare every field.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class UserLimitsEntity {

    public final String userId;

    public final boolean workspaceRoles;

    public final boolean workspaceCreateWorkspace;

    /**
     * No range is enforced here; any int is stored, including 0 or a negative value.
     */
    public final int maxPinnedConversations;

    public final boolean startVideoCallUI;

    public UserLimitsEntity(String userId, boolean workspaceRoles, boolean workspaceCreateWorkspace, int maxPinnedConversations, boolean startVideoCallUI) {
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        this.userId = userId;
        this.workspaceRoles = workspaceRoles;
        this.workspaceCreateWorkspace = workspaceCreateWorkspace;
        this.maxPinnedConversations = maxPinnedConversations;
        this.startVideoCallUI = startVideoCallUI;
    }

    @Override
    public String toString() {
        return "UserLimitsEntity(userId=" + this.userId + ", workspaceRoles=" + this.workspaceRoles + ", workspaceCreateWorkspace=" + this.workspaceCreateWorkspace + ", maxPinnedConversations=" + this.maxPinnedConversations + ", startVideoCallUI=" + this.startVideoCallUI + ")";
    }

    @Override
    public int hashCode() {
        // Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. maxPinnedConversations is multiplied by 31 once, so going from 5 to 6 shifts the
        // hash by 31.
        return (((this.userId.hashCode() * 31 + (this.workspaceRoles ? 1231 : 1237)) * 31 + (this.workspaceCreateWorkspace ? 1231 : 1237)) * 31 + this.maxPinnedConversations) * 31 + (this.startVideoCallUI ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserLimitsEntity)) {
            return false;
        }
        UserLimitsEntity userLimitsEntity = (UserLimitsEntity) other;
        // The primitive fields are compared with ==; only userId goes through areEqual.
        return ConversationScreensKt.areEqual(this.userId, userLimitsEntity.userId) && this.workspaceRoles == userLimitsEntity.workspaceRoles && this.workspaceCreateWorkspace == userLimitsEntity.workspaceCreateWorkspace && this.maxPinnedConversations == userLimitsEntity.maxPinnedConversations && this.startVideoCallUI == userLimitsEntity.startVideoCallUI;
    }
}
