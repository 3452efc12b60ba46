/*
 * View state for a successful workspace creation that carries the new workspace id and compares
 * and hashes by that id alone.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

public final class CreateWorkspaceSuccess extends ViewState {

	public final String workspaceId;

	public CreateWorkspaceSuccess(String str) {
		super();
        // The check runs before the field is set, because hashCode calls workspaceId.hashCode()
        // with no null guard and so relies on a non-null id.
        ConversationScreensKt.checkParameterNotNull(str, "workspaceId");
		this.workspaceId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
		return (obj instanceof CreateWorkspaceSuccess) && ConversationScreensKt.areEqual(this.workspaceId, ((CreateWorkspaceSuccess) obj).workspaceId);
    }

    @Override
    public final int hashCode() {
		return this.workspaceId.hashCode();
    }

    @Override
    public final String toString() {
		return new StringBuilder("CreateWorkspaceSuccess(workspaceId=").append(this.workspaceId).append(")").toString();
    }
}
