// Stand-in for a Google Play services internal parcel (PropertyParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 20) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class PropertyParcel implements Parcelable {
    public static final Parcelable.Creator<PropertyParcel> CREATOR = new FaceParcelCreator(20);

    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public PropertyParcel(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeLong(dest, 3, this.timestamp);
        SafeParcelWriter.writeLongObject(dest, 4, this.longValue, false);
        SafeParcelWriter.writeFloatObject(dest, 5, this.floatValue, false);
        SafeParcelWriter.writeString(dest, 6, this.stringValue, false);
        SafeParcelWriter.writeString(dest, 7, this.origin, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, this.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
