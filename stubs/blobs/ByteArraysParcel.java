// Stand-in for a Google Play services internal parcel (ByteArraysParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 22) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package blobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class ByteArraysParcel implements Parcelable {
    public static final Parcelable.Creator<ByteArraysParcel> CREATOR = new FaceParcelCreator(22);

    public final String name;
    public final byte[] bytes;
    public final byte[][] firstArrays;
    public final byte[][] secondArrays;
    public final byte[][] thirdArrays;
    public final byte[][] fourthArrays;
    public final int[] intArray;
    public final byte[][] fifthArrays;

    public ByteArraysParcel(String name, byte[] bytes, byte[][] firstArrays, byte[][] secondArrays, byte[][] thirdArrays, byte[][] fourthArrays, int[] intArray, byte[][] fifthArrays) {
        this.name = name;
        this.bytes = bytes;
        this.firstArrays = firstArrays;
        this.secondArrays = secondArrays;
        this.thirdArrays = thirdArrays;
        this.fourthArrays = fourthArrays;
        this.intArray = intArray;
        this.fifthArrays = fifthArrays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.bytes, false);
        SafeParcelWriter.writeByteArrayArray(dest, 4, this.firstArrays, false);
        SafeParcelWriter.writeByteArrayArray(dest, 5, this.secondArrays, false);
        SafeParcelWriter.writeByteArrayArray(dest, 6, this.thirdArrays, false);
        SafeParcelWriter.writeByteArrayArray(dest, 7, this.fourthArrays, false);
        SafeParcelWriter.writeIntArray(dest, 8, this.intArray, false);
        SafeParcelWriter.writeByteArrayArray(dest, 9, this.fifthArrays, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
