// Stand-in for a Google Play services internal parcel (RecognizedElement), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 9) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.List;

public class RecognizedElement implements Parcelable {
    public static final Parcelable.Creator<RecognizedElement> CREATOR = new FaceParcelCreator(9);

    public final String value;
    public final Rect rect;
    public final List<Point> cornerPoints;
    public final String language;

    public RecognizedElement(String value, Rect rect, List<Point> cornerPoints, String language) {
        this.value = value;
        this.rect = rect;
        this.cornerPoints = cornerPoints;
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.value, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.rect, flags, false);
        SafeParcelWriter.writeTypedList(dest, 3, this.cornerPoints, false);
        SafeParcelWriter.writeString(dest, 4, this.language, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
