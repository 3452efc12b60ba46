// Stand-in for a Google Play services internal parcel (RequestHolderParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 25) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package results;

import android.os.Parcel;
import android.os.Parcelable;
import app.media.MediaRequestParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class RequestHolderParcel implements Parcelable {
    public static final Parcelable.Creator<RequestHolderParcel> CREATOR = new FaceParcelCreator(25);

    public final int version;
    public final MediaRequestParcel request;

    public RequestHolderParcel(int version, MediaRequestParcel request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeParcelable(dest, 2, this.request, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
