// Stand-in for a Google Play services internal parcel (PointsParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 27) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package shapes;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class PointsParcel implements Parcelable {
    public static final Parcelable.Creator<PointsParcel> CREATOR = new FaceParcelCreator(27);

    public final int type;
    public final PointF[] points;

    public PointsParcel(int type, PointF[] points) {
        this.type = type;
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedArray(dest, 2, this.points, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.type);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
