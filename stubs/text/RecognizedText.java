// Stand-in for a Google Play services internal parcel (RecognizedText), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 11) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.List;

public class RecognizedText implements Parcelable {
    public static final Parcelable.Creator<RecognizedText> CREATOR = new FaceParcelCreator(11);

    public final String value;
    public final List<RecognizedBlock> blocks;

    public RecognizedText(String value, List<RecognizedBlock> blocks) {
        this.value = value;
        this.blocks = blocks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.value, false);
        SafeParcelWriter.writeTypedList(dest, 2, this.blocks, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
