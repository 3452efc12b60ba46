// Stand-in for a Google Play services internal parcel (ParamsParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 17) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class ParamsParcel implements Parcelable {
    public static final Parcelable.Creator<ParamsParcel> CREATOR = new FaceParcelCreator(17);

    public final Bundle bundle;

    public ParamsParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
