// Stand-in for a Google Play services internal parcel (StringListParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 24) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.ArrayList;

public class StringListParcel implements Parcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new FaceParcelCreator(24);

    public final ArrayList<String> names;
    public final String value;

    public StringListParcel(ArrayList<String> names, String value) {
        this.names = names;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringList(dest, 1, this.names, false);
        SafeParcelWriter.writeString(dest, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
