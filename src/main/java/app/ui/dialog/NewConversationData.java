/*
 * A Parcelable holder for one nullable name. Equality, hashing and the text form all depend on
 * that field alone, and the creator reads back the one string that writeToParcel writes.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class NewConversationData implements Parcelable {
    public static final Parcelable.Creator<NewConversationData> CREATOR = new Parcelable.Creator<NewConversationData>() {
        @Override
        public NewConversationData createFromParcel(Parcel parcel) {
            // Reads exactly the one string that writeToParcel wrote, in the same place. Adding a
            // field means changing both sides in the same order.
            NewConversationData data = new NewConversationData();
            data.name = parcel.readString();
            return data;
        }

        @Override
        public NewConversationData[] newArray(int size) {
            return new NewConversationData[size];
        }
    };
    public String name;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewConversationData)) {
            return false;
        }
        NewConversationData newConversationData = (NewConversationData) obj;
        if (!Intrinsics.areEqual(this.name, newConversationData.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        if (name == null) {
            // A null name hashes to 0, which matches equals treating two null names as equal.
            return 0;
        }
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NewConversationData(name=").append(this.name).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
    }
}
