// Stand-in for a Google Play services internal parcel (TextLineParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 14) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class TextLineParcel implements Parcelable {
    public static final Parcelable.Creator<TextLineParcel> CREATOR = new FaceParcelCreator(14);

    public final TextWordParcel[] words;
    public final RotatedRectParcel boundingBox;
    public final RotatedRectParcel secondBox;
    public final String value;
    public final float confidence;
    public final String language;
    public final boolean vertical;

    public TextLineParcel(TextWordParcel[] words, RotatedRectParcel boundingBox, RotatedRectParcel secondBox, String value, float confidence, String language, boolean vertical) {
        this.words = words;
        this.boundingBox = boundingBox;
        this.secondBox = secondBox;
        this.value = value;
        this.confidence = confidence;
        this.language = language;
        this.vertical = vertical;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedArray(dest, 2, this.words, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.boundingBox, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.secondBox, flags, false);
        SafeParcelWriter.writeString(dest, 5, this.value, false);
        SafeParcelWriter.writeFloat(dest, 6, this.confidence);
        SafeParcelWriter.writeString(dest, 7, this.language, false);
        SafeParcelWriter.writeBoolean(dest, 8, this.vertical);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
