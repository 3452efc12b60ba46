// Stand-in for a Google Play services internal parcel (IdEntryParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 19) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class IdEntryParcel implements Parcelable {
    public static final Parcelable.Creator<IdEntryParcel> CREATOR = new FaceParcelCreator(19);

    public final int type;
    public final String name;
    public final long value;

    public IdEntryParcel(int type, String name, long value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeLong(dest, 2, this.value);
        SafeParcelWriter.writeInt(dest, 3, this.type);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
