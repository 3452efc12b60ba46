// Stand-in for a Google Play services internal parcel (RecognizedLine), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 10) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.List;

public class RecognizedLine implements Parcelable {
    public static final Parcelable.Creator<RecognizedLine> CREATOR = new FaceParcelCreator(10);

    public final String value;
    public final Rect rect;
    public final List<Point> cornerPoints;
    public final String language;
    public final List<RecognizedElement> elements;

    public RecognizedLine(String value, Rect rect, List<Point> cornerPoints, String language, List<RecognizedElement> elements) {
        this.value = value;
        this.rect = rect;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.elements = elements;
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
        SafeParcelWriter.writeTypedList(dest, 5, this.elements, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
