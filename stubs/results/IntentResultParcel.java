// Stand-in for a Google Play services internal parcel (IntentResultParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 23) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class IntentResultParcel implements Parcelable {
    public static final Parcelable.Creator<IntentResultParcel> CREATOR = new FaceParcelCreator(23);

    public final int version;
    public final int code;
    public final Intent intent;

    public IntentResultParcel(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, this.code);
        SafeParcelWriter.writeParcelable(dest, 3, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
