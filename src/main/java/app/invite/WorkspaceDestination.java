/*
 * Destination naming one workspace by id, parceled as a single string and compared by that id.
 */
package app.invite;

import android.os.Parcel;
import android.os.Parcelable;


import app.ui.conversation.ConversationScreensKt;

public final class WorkspaceDestination extends NavigationDestination {
	public static final Parcelable.Creator<WorkspaceDestination> CREATOR = new Parcelable.Creator<WorkspaceDestination>() {
		@Override
		public WorkspaceDestination createFromParcel(Parcel parcel) {
			// Reads the one string that writeToParcel wrote. A null read would fail the
			// constructor's non-null check.
			return new WorkspaceDestination(parcel.readString());
		}

		@Override
		public WorkspaceDestination[] newArray(int size) {
			return new WorkspaceDestination[size];
		}
	};
	public final String workspaceId;

	/**
	 * Rejects null, so hashCode can call workspaceId.hashCode without a guard.
	 */
	public WorkspaceDestination(String str) {
		super();
		ConversationScreensKt.checkParameterNotNull(str, "workspaceId");
		this.workspaceId = str;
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
		if (!(obj instanceof WorkspaceDestination)) {
			return false;
		}
		WorkspaceDestination workspaceDestination = (WorkspaceDestination) obj;
		if (!ConversationScreensKt.areEqual(this.workspaceId, workspaceDestination.workspaceId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Hash of the id alone, consistent with equals comparing only workspaceId.
		return this.workspaceId.hashCode();
	}

	@Override
	public final String toString() {
		// For the id abc this produces Workspace(workspaceId=abc).
		return new StringBuilder("Workspace(workspaceId=").append(this.workspaceId).append(")").toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		ConversationScreensKt.checkParameterNotNull(parcel, "out");
		parcel.writeString(this.workspaceId);
	}
}
