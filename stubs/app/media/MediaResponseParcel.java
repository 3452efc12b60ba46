// Stand-in for a Google Play services internal parcel (MediaResponseParcel), renamed in the app's copy and not served.
// Its fields are unknown: reading skips every field of the object, and writing writes an empty object.
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class MediaResponseParcel implements Parcelable {
    public static final Parcelable.Creator<MediaResponseParcel> CREATOR = new Parcelable.Creator<MediaResponseParcel>() {
        @Override
        public MediaResponseParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaResponseParcel();
        }

        @Override
        public MediaResponseParcel[] newArray(int size) {
            return new MediaResponseParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
