// Stand-in for a Google Play services internal parcel (FaceDetailsParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 0) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package face.parcel;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.List;

public class FaceDetailsParcel implements Parcelable {
    public static final Parcelable.Creator<FaceDetailsParcel> CREATOR = new FaceParcelCreator(0);

    public final int id;
    public final Rect rect;
    public final float firstAngle;
    public final float secondAngle;
    public final float thirdAngle;
    public final float leftEyeOpen;
    public final float rightEyeOpen;
    public final float smiling;
    public final float confidence;
    public final List<TypedPointParcel> landmarks;
    public final List<ContourParcel> contours;

    public FaceDetailsParcel(int id, Rect rect, float firstAngle, float secondAngle, float thirdAngle, float leftEyeOpen, float rightEyeOpen, float smiling, float confidence, List<TypedPointParcel> landmarks, List<ContourParcel> contours) {
        this.id = id;
        this.rect = rect;
        this.firstAngle = firstAngle;
        this.secondAngle = secondAngle;
        this.thirdAngle = thirdAngle;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
        this.confidence = confidence;
        this.landmarks = landmarks;
        this.contours = contours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.id);
        SafeParcelWriter.writeParcelable(dest, 2, this.rect, flags, false);
        SafeParcelWriter.writeFloat(dest, 3, this.firstAngle);
        SafeParcelWriter.writeFloat(dest, 4, this.secondAngle);
        SafeParcelWriter.writeFloat(dest, 5, this.thirdAngle);
        SafeParcelWriter.writeFloat(dest, 6, this.leftEyeOpen);
        SafeParcelWriter.writeFloat(dest, 7, this.rightEyeOpen);
        SafeParcelWriter.writeFloat(dest, 8, this.smiling);
        SafeParcelWriter.writeFloat(dest, 9, this.confidence);
        SafeParcelWriter.writeTypedList(dest, 10, this.landmarks, false);
        SafeParcelWriter.writeTypedList(dest, 11, this.contours, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
