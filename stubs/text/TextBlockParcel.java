// Stand-in for a Google Play services internal parcel (TextBlockParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 6) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

/**
 * Holds its fields and writes them as one SafeParcel object: the TextLineParcel array as a typed
 * array under id 2, the three RotatedRectParcel boxes under 3 to 5, then value, confidence,
 * language, firstValue, vertical, secondValue and thirdValue under 6 to 12.
 */
public class TextBlockParcel implements Parcelable {
    public static final Parcelable.Creator<TextBlockParcel> CREATOR = new FaceParcelCreator(6);

    public final TextLineParcel[] lines;
    public final RotatedRectParcel boundingBox;
    public final RotatedRectParcel secondBox;
    public final RotatedRectParcel thirdBox;
    public final String value;
    public final float confidence;
    public final String language;
    public final int firstValue;
    public final boolean vertical;
    public final int secondValue;
    public final int thirdValue;

    public TextBlockParcel(TextLineParcel[] lines, RotatedRectParcel boundingBox, RotatedRectParcel secondBox, RotatedRectParcel thirdBox, String value, float confidence, String language, int firstValue, boolean vertical, int secondValue, int thirdValue) {
        this.lines = lines;
        this.boundingBox = boundingBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.value = value;
        this.confidence = confidence;
        this.language = language;
        this.firstValue = firstValue;
        this.vertical = vertical;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedArray(dest, 2, this.lines, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.boundingBox, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.secondBox, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.thirdBox, flags, false);
        SafeParcelWriter.writeString(dest, 6, this.value, false);
        SafeParcelWriter.writeFloat(dest, 7, this.confidence);
        SafeParcelWriter.writeString(dest, 8, this.language, false);
        SafeParcelWriter.writeInt(dest, 9, this.firstValue);
        SafeParcelWriter.writeBoolean(dest, 10, this.vertical);
        SafeParcelWriter.writeInt(dest, 11, this.secondValue);
        SafeParcelWriter.writeInt(dest, 12, this.thirdValue);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
