/*
 * View state that carries the error message used when an upgrade is required. It is compared and
 * hashed by that message.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateBase;

public final class UpgradeRequiredError extends ViewStateBase {
	public final String errorMessage;

	public UpgradeRequiredError(String str) {
		this.errorMessage = str;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof UpgradeRequiredError) && ConversationScreensKt.areEqual(this.errorMessage, ((UpgradeRequiredError) obj).errorMessage);
	}

	@Override
	public final int hashCode() {
		// The constructor accepts any string, but hashing calls errorMessage.hashCode() directly,
		// so a non-null message is expected here.
		return this.errorMessage.hashCode();
	}

	@Override
	public final String toString() {
		return new StringBuilder("UpgradeRequiredError(errorMessage=").append(this.errorMessage).append(")").toString();
	}
}
