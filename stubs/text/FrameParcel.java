// Stand-in for a Google Play services internal parcel (FrameParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 4) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class FrameParcel implements Parcelable {
    public static final Parcelable.Creator<FrameParcel> CREATOR = new FaceParcelCreator(4);

    public final int width;
    public final int height;
    public final int id;
    public final int rotation;
    public final long timestamp;

    public FrameParcel(int width, int height, int id, int rotation, long timestamp) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.width);
        SafeParcelWriter.writeInt(dest, 3, this.height);
        SafeParcelWriter.writeInt(dest, 4, this.id);
        SafeParcelWriter.writeLong(dest, 5, this.timestamp);
        SafeParcelWriter.writeInt(dest, 6, this.rotation);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
