// Stand-in for a Google Play services internal parcel (EventParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 18) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new FaceParcelCreator(18);

    public final String name;
    public final ParamsParcel params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, ParamsParcel params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.params, flags, false);
        SafeParcelWriter.writeString(dest, 4, this.origin, false);
        SafeParcelWriter.writeLong(dest, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
