package app.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Parcels only name. Equality and hash both follow name, and a null name hashes to 0.
 */
public final class NewConversationData implements Parcelable {
    public static final Parcelable.Creator<NewConversationData> CREATOR = new ParcelCreator(28);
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
        if (!H5.j_2.g(this.name, newConversationData.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        if (name == null) {
            return 0;
        }
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return A.h_2.v(new StringBuilder("NewConversationData(name="), this.name, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        H5.j_2.l(parcel, "out");
        // The creator must read back exactly this one string.
        parcel.writeString(this.name);
    }
}
