/*
 * Common Parcelable base for the three destination kinds, giving each one a short type label.
 */
package app.invite;

import android.os.Parcelable;

import kotlin.NoWhenBranchMatchedException;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class NavigationDestination implements Parcelable {
	/**
	 * Checks run in order: a conversation (group, or case for any other type), then the user
	 * singleton compared by equality, then a workspace. Any other subclass throws
	 * NoWhenBranchMatchedException. For example, a ConversationDestination whose type is not Group
	 * yields "case".
	 */
	public final String getTypeLabel() {
		String str;
		if (this instanceof ConversationDestination) {
			ConversationDestination conversationDestination = (ConversationDestination) this;
			if (conversationDestination.type == ConversationType.Group) {
				str = "group";
			} else {
				str = "case";
			}
		} else if (ConversationScreensKt.areEqual(this, UserDestination.INSTANCE)) {
			str = "user";
		} else {
			if (!(this instanceof WorkspaceDestination)) {
				throw new NoWhenBranchMatchedException();
			}
			str = "workspace";
		}
		return str;
	}
}
