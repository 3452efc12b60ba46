// Stand-in for a Google Play services internal parcel (LandmarkParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 29) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class LandmarkParcel implements Parcelable {
    public static final Parcelable.Creator<LandmarkParcel> CREATOR = new FaceParcelCreator(29);

    public final int version;
    public final float x;
    public final float y;
    public final int type;

    public LandmarkParcel(int version, float x, float y, int type) {
        this.version = version;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeFloat(dest, 2, this.x);
        SafeParcelWriter.writeFloat(dest, 3, this.y);
        SafeParcelWriter.writeInt(dest, 4, this.type);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
