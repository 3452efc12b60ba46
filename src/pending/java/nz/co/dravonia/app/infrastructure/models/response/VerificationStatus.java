package nz.co.dravonia.app.infrastructure.models.response;

import A5.x_2;

import H5.j_2;

import Y7.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import collections.enums.a_2;

/**
 * Declaration order matters: VerificationStatusConverter stores ordinals, with 0 meaning
 * UNVERIFIED.
 */
public enum VerificationStatus implements Parcelable {
    @b_2("Unverified")
    UNVERIFIED,
    @b_2("Verified")
    VERIFIED,
    @b_2("Pending")
    PENDING;

    private static final a_2 $ENTRIES = x_2.n0(values());

    public static final Parcelable.Creator<VerificationStatus> CREATOR = new Creator();

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j_2.l(out, "out");
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<VerificationStatus> {
        @Override
        public final VerificationStatus createFromParcel(Parcel parcel) {
            j_2.l(parcel, "parcel");
            return VerificationStatus.valueOf(parcel.readString());
        }

        @Override
        public final VerificationStatus[] newArray(int size) {
            return new VerificationStatus[size];
        }
    }
}
