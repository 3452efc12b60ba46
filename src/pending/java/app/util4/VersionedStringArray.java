/*
 * Parcelable value holding a version code and a string array, written in a sectioned format. An
 * object header opens the section, field 1 holds versionCode as a 4-byte int, field 2 holds the
 * names, and the section is closed last.
 */
package app.util4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelableBase;

public final class VersionedStringArray extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionedStringArray> CREATOR = new ParcelCreator(0);
    public final int versionCode;
    public final String[] names;

    public VersionedStringArray(String[] names, int versionCode) {
        this.versionCode = versionCode;
        this.names = names;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int iWriteObjectHeader = SharedUtils.writeObjectHeader(parcel, 20293);
        SharedUtils.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        SharedUtils.writeStringArray(parcel, 2, this.names);
        // Must run after every field is written, since it completes the section opened by
        // writeObjectHeader using the value that call returned.
        SharedUtils.finishVariableSection(parcel, iWriteObjectHeader);
    }
}
