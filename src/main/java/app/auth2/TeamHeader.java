/*
 * Represents a team header as an AccessOption holding a workspace id and a management flag.
 * Equality and hashing use both fields, so the same workspace with a different flag counts as a
 * different header.
 */
package app.auth2;

import app.ui.conversation.ConversationScreensKt;


public final class TeamHeader extends AccessOption {
    public final boolean allowToManage;
    public final String workspaceId;

    public TeamHeader(boolean allowToManage, String workspaceId) {
        super();
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        this.allowToManage = allowToManage;
        this.workspaceId = workspaceId;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamHeader)) {
            return false;
        }
        TeamHeader other = (TeamHeader) o;
        boolean otherAllowToManage = other.allowToManage;
        boolean ownAllowToManage = this.allowToManage;
        if (ownAllowToManage != otherAllowToManage) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.workspaceId, other.workspaceId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds the flag as Boolean.hashCode (1231 for true, 1237 for false) times 31. For
        // workspaceId "a" (hash 97) with allowToManage true, the result is 97 + 38161 = 38258.
        return this.workspaceId.hashCode() + ((this.allowToManage ? 1231 : 1237) * 31);
    }

    public final String toString() {
        return "TeamHeader(allowToManage=" + this.allowToManage + ", workspaceId=" + this.workspaceId + ")";
    }
}
