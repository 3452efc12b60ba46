/*
 * Value naming a workspace and carrying an error message. ViewStateRenderer turns it into an error
 * dialog that gets the workspace name and a fixed string, not errorMessage.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateBase;

public final class ExceedSinglePaidWorkspace extends ViewStateBase {
    public final String workspaceName;
    public final String errorMessage;

    /**
     * Neither argument is checked, unlike the ViewState types, so equals, hashCode and toString
     * all have to tolerate null fields.
     */
    public ExceedSinglePaidWorkspace(String workspaceName, String errorMessage) {
        this.workspaceName = workspaceName;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceedSinglePaidWorkspace)) {
            return false;
        }
        ExceedSinglePaidWorkspace other = (ExceedSinglePaidWorkspace) obj;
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

        // Each null field counts as 0. For example, workspaceName null and errorMessage "a" give
        // 97 + 0 × 31 = 97.
        return n2 + n * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExceedSinglePaidWorkspace(workspaceName=").append(this.workspaceName)
                .append(", errorMessage=").append(this.errorMessage).append(")").toString();
    }
}
