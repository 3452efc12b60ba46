// Stand-in for a Google Play services internal parcel (FaceParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 28) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import shapes.PointsParcel;

public class FaceParcel implements Parcelable {
    public static final Parcelable.Creator<FaceParcel> CREATOR = new FaceParcelCreator(28);

    public final int version;
    public final int faceId;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;
    public final float eulerY;
    public final float eulerZ;
    public final float eulerX;
    public final LandmarkParcel[] landmarkParcelArray;
    public final float leftEyeOpen;
    public final float rightEyeOpen;
    public final float smiling;
    public final PointsParcel[] contourArray;
    public final float confidence;

    public FaceParcel(int version, int faceId, float centerX, float centerY, float width, float height, float eulerY, float eulerZ, float eulerX, LandmarkParcel[] landmarkParcelArray, float leftEyeOpen, float rightEyeOpen, float smiling, PointsParcel[] contourArray, float confidence) {
        this.version = version;
        this.faceId = faceId;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.eulerX = eulerX;
        this.landmarkParcelArray = landmarkParcelArray;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
        this.contourArray = contourArray;
        this.confidence = confidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, this.faceId);
        SafeParcelWriter.writeFloat(dest, 3, this.centerX);
        SafeParcelWriter.writeFloat(dest, 4, this.centerY);
        SafeParcelWriter.writeFloat(dest, 5, this.width);
        SafeParcelWriter.writeFloat(dest, 6, this.height);
        SafeParcelWriter.writeFloat(dest, 7, this.eulerY);
        SafeParcelWriter.writeFloat(dest, 8, this.eulerZ);
        SafeParcelWriter.writeTypedArray(dest, 9, this.landmarkParcelArray, flags, false);
        SafeParcelWriter.writeFloat(dest, 10, this.leftEyeOpen);
        SafeParcelWriter.writeFloat(dest, 11, this.rightEyeOpen);
        SafeParcelWriter.writeFloat(dest, 12, this.smiling);
        SafeParcelWriter.writeTypedArray(dest, 13, this.contourArray, flags, false);
        SafeParcelWriter.writeFloat(dest, 14, this.eulerX);
        SafeParcelWriter.writeFloat(dest, 15, this.confidence);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
