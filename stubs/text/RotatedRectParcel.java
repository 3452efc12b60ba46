// Stand-in for a Google Play services internal parcel (RotatedRectParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 5) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class RotatedRectParcel implements Parcelable {
    public static final Parcelable.Creator<RotatedRectParcel> CREATOR = new FaceParcelCreator(5);

    public final float angle;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public RotatedRectParcel(float angle, int left, int top, int width, int height) {
        this.angle = angle;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.left);
        SafeParcelWriter.writeInt(dest, 3, this.top);
        SafeParcelWriter.writeInt(dest, 4, this.width);
        SafeParcelWriter.writeInt(dest, 5, this.height);
        SafeParcelWriter.writeFloat(dest, 6, this.angle);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
