/*
 * Navigation target naming one conversation by its id and its ConversationType, carried between
 * Android components as a Parcelable. writeToParcel writes the id and then the enum constant's
 * name as two strings, and CREATOR reads them back in the same order. Both sides must keep that
 * order.
 */
package app.invite;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public final class ConversationDestination extends NavigationDestination {
	public static final Parcelable.Creator<ConversationDestination> CREATOR = new Parcelable.Creator<ConversationDestination>() {
		@Override
		public ConversationDestination createFromParcel(Parcel parcel) {
			String conversationId = parcel.readString();
			// valueOf throws IllegalArgumentException if the parceled name matches no current
			// constant, for example after a constant is renamed.
			return new ConversationDestination(conversationId, ConversationType.valueOf(parcel.readString()));
		}

		@Override
		public ConversationDestination[] newArray(int size) {
			return new ConversationDestination[size];
		}
	};
	public final String conversationId;
	public final ConversationType type;

	/**
	 * Both arguments are checked non-null, so hashCode can call hashCode on them without a null
	 * test.
	 */
	public ConversationDestination(String str, ConversationType conversationType) {
		super();
		ConversationScreensKt.checkParameterNotNull(str, "conversationId");
		ConversationScreensKt.checkParameterNotNull(conversationType, "type");
		this.conversationId = str;
		this.type = conversationType;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConversationDestination)) {
			return false;
		}
		ConversationDestination conversationDestination = (ConversationDestination) obj;
		if (!ConversationScreensKt.areEqual(this.conversationId, conversationDestination.conversationId)) {
			return false;
		}
		return this.type == conversationDestination.type;
	}

	@Override
	public final int hashCode() {
		// Combines the two hashes with the usual multiplier of 31: the id hash times 31 plus the
		// type hash. This matches equals, which compares both fields.
		int i = this.conversationId.hashCode() * 31;
		return this.type.hashCode() + i;
	}

	@Override
	public final String toString() {
		return "Conversation(conversationId=" + this.conversationId + ", type=" + this.type + ")";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		ConversationScreensKt.checkParameterNotNull(parcel, "out");
		parcel.writeString(this.conversationId);
		// Stores name(), not the ordinal, so reordering the enum constants does not change what is
		// read back, but renaming a constant does.
		parcel.writeString(this.type.name());
	}
}
