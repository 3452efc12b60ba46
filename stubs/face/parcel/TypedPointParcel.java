// Stand-in for a Google Play services internal parcel (TypedPointParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 2) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class TypedPointParcel implements Parcelable {
    public static final Parcelable.Creator<TypedPointParcel> CREATOR = new FaceParcelCreator(2);

    public final PointF point;
    public final int type;

    public TypedPointParcel(PointF point, int type) {
        this.point = point;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.type);
        SafeParcelWriter.writeParcelable(dest, 2, this.point, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
