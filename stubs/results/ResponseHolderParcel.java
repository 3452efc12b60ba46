// Stand-in for a Google Play services internal parcel (ResponseHolderParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 26) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package results;

import android.os.Parcel;
import android.os.Parcelable;
import app.media.MediaResponseParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import status.StatusParcel;

public class ResponseHolderParcel implements Parcelable {
    public static final Parcelable.Creator<ResponseHolderParcel> CREATOR = new FaceParcelCreator(26);

    public final int version;
    public final StatusParcel statusParcel;
    public final MediaResponseParcel response;

    public ResponseHolderParcel(int version, StatusParcel statusParcel, MediaResponseParcel response) {
        this.version = version;
        this.statusParcel = statusParcel;
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeParcelable(dest, 2, this.statusParcel, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.response, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
