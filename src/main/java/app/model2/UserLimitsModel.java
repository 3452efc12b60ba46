/*
 * Holds three feature flags and a pinned-conversation cap as primitives, with equals, hashCode and
 * toString over all four fields. No argument needs a null check.
 */
package app.model2;

public final class UserLimitsModel {
    public final boolean workspaceRoles;
    public final boolean workspaceCreateWorkspace;
    /**
     * Plain int with no range check, so any value, including zero or a negative, is stored as
     * given.
     */
    public final int maxPinnedConversations;
    public final boolean startVideoCallUI;

    /**
     * Argument order matches field order. The first two booleans are adjacent, so swapping them
     * compiles unnoticed.
     */
    public UserLimitsModel(boolean workspaceRoles, boolean workspaceCreateWorkspace, int maxPinnedConversations, boolean startVideoCallUI) {
        this.workspaceRoles = workspaceRoles;
        this.workspaceCreateWorkspace = workspaceCreateWorkspace;
        this.maxPinnedConversations = maxPinnedConversations;
        this.startVideoCallUI = startVideoCallUI;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLimitsModel)) {
            return false;
        }
        UserLimitsModel userLimitsModel = (UserLimitsModel) obj;
        if (this.workspaceRoles != userLimitsModel.workspaceRoles) {
            return false;
        }
        if (this.workspaceCreateWorkspace != userLimitsModel.workspaceCreateWorkspace) {
            return false;
        }
        if (this.maxPinnedConversations != userLimitsModel.maxPinnedConversations) {
            return false;
        }
        return this.startVideoCallUI == userLimitsModel.startVideoCallUI;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237 and the int hashes as itself. Example with all flags false
        // and a cap of 0: ((1237*31 + 1237)*31 + 0)*31 + 1237 = 38041461.
        return ((((this.workspaceRoles ? 1231 : 1237) * 31 + (this.workspaceCreateWorkspace ? 1231 : 1237)) * 31) + this.maxPinnedConversations) * 31 + (this.startVideoCallUI ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "UserLimitsModel(workspaceRoles=" + this.workspaceRoles + ", workspaceCreateWorkspace=" + this.workspaceCreateWorkspace + ", maxPinnedConversations=" + this.maxPinnedConversations + ", startVideoCallUI=" + this.startVideoCallUI + ")";
    }
}
