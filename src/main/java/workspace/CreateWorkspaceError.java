/*
 * Immutable view state that carries an error message for workspace creation. Two instances are
 * equal and hash alike when their messages match.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateBase;

public final class CreateWorkspaceError extends ViewStateBase {
	public final String errorMessage;

	public CreateWorkspaceError(String str) {
		this.errorMessage = str;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof CreateWorkspaceError) && ConversationScreensKt.areEqual(this.errorMessage, ((CreateWorkspaceError) obj).errorMessage);
	}

	@Override
	public final int hashCode() {
		// A null message hashes to 0 instead of throwing, so an error built with a null message
		// can still be hashed.
		String str = this.errorMessage;
		if (str == null) {
			return 0;
		}
		return str.hashCode();
	}

	@Override
	public final String toString() {
		return new StringBuilder("CreateWorkspaceError(errorMessage=").append(this.errorMessage).append(")").toString();
	}
}
