/*
 * Verification states used by the workspace models. Gson maps them from the strings Unverified,
 * Verified and Pending, and an Android Parcel carries them by constant name.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;

public enum VerificationStatus implements Parcelable {
    @SerializedName("Unverified")
    UNVERIFIED,
    @SerializedName("Verified")
    VERIFIED,
    @SerializedName("Pending")
    PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Parcelable.Creator<VerificationStatus> CREATOR = new Creator();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant's name is written, not its ordinal or its JSON string.
        // Creator.createFromParcel reads it back with valueOf, so the writer and the reader must
        // stay paired.
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<VerificationStatus> {
        @Override
        public final VerificationStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a string that names no constant and
            // NullPointerException for null.
            return VerificationStatus.valueOf(parcel.readString());
        }

        @Override
        public final VerificationStatus[] newArray(int size) {
            return new VerificationStatus[size];
        }
    }
}
