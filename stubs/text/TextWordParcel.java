// Stand-in for a Google Play services internal parcel (TextWordParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 12) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package text;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class TextWordParcel implements Parcelable {
    public static final Parcelable.Creator<TextWordParcel> CREATOR = new FaceParcelCreator(12);

    public TextWordParcel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
