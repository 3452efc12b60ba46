/*
 * Value carrying a workspace name and an error message, either of which may be null.
 * ViewStateRenderer shows it through showErrorDialog with the workspace name and a fixed string,
 * leaving errorMessage unused.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateBase;

public final class InviteWorkspaceMaxUsersError extends ViewStateBase {
    public final String workspaceName;
    public final String errorMessage;

    /**
     * Neither argument is checked, so every method below has to handle null fields.
     */
    public InviteWorkspaceMaxUsersError(String workspaceName, String errorMessage) {
        this.workspaceName = workspaceName;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteWorkspaceMaxUsersError)) {
            return false;
        }
        InviteWorkspaceMaxUsersError other = (InviteWorkspaceMaxUsersError) obj;
        if (!ConversationScreensKt.areEqual(this.workspaceName, other.workspaceName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n;
        int n2 = 0;
        CharSequence charSequence = this.workspaceName;
        if (charSequence == null) {
            n = 0;
        } else {
            n = charSequence.hashCode();
        }

        charSequence = this.errorMessage;
        if (charSequence != null) {
            n2 = charSequence.hashCode();
        }

        // Example: workspaceName "a" and errorMessage null give 0 + 97 × 31 = 3007.
        return n2 + n * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("InviteWorkspaceMaxUsersError(workspaceName=").append(this.workspaceName)
                .append(", errorMessage=").append(this.errorMessage).append(")").toString();
    }
}
