/*
 * Stateless destination for the user, represented by the shared INSTANCE. CREATOR returns INSTANCE
 * instead of a new object. Since equals is not overridden, getTypeLabel's equality test against
 * INSTANCE therefore still matches after a parcel round trip.
 */
package app.invite;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.conversation.ConversationScreensKt;

public final class UserDestination extends NavigationDestination {
	public static final UserDestination INSTANCE;
	public static final Parcelable.Creator<UserDestination> CREATOR;

	public UserDestination() {
		super();
	}

	static {
		INSTANCE = new UserDestination();
		CREATOR = new Parcelable.Creator<UserDestination>() {
			@Override
			public UserDestination createFromParcel(Parcel parcel) {
				// Only the marker int was written; every read gives the shared instance.
				parcel.readInt();
				return INSTANCE;
			}

			@Override
			public UserDestination[] newArray(int size) {
				return new UserDestination[size];
			}
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		ConversationScreensKt.checkParameterNotNull(parcel, "out");
		// Writes a single int, which createFromParcel reads back, so the reads stay aligned with
		// any data that follows in the parcel.
		parcel.writeInt(1);
	}
}
