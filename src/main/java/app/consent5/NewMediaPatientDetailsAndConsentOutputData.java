/*
 * Parcelable result of the patient details and consent screen, holding a nullable media index and
 * nullable patient data. writeToParcel and CREATOR must stay in step: each field is written as a
 * presence flag int (0 absent, 1 present) followed by its value, index first, and read back in
 * that order. equals and hashCode compare both fields with null-aware equality, so two instances
 * with the same index and equal patient data are equal.
 */
package app.consent5;

import android.os.Parcel;
import android.os.Parcelable;

import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class NewMediaPatientDetailsAndConsentOutputData implements Parcelable {

    public static final Parcelable.Creator<NewMediaPatientDetailsAndConsentOutputData> CREATOR = new Parcelable.Creator<NewMediaPatientDetailsAndConsentOutputData>() {
        @Override
        public NewMediaPatientDetailsAndConsentOutputData createFromParcel(Parcel parcel) {
            // A zero flag means the index was null; any other flag means the next int is the index
            // itself.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Read only after the index fields, matching the order writeToParcel uses.
            NewMediaPatientData newMediaData = parcel.readInt() != 0 ? NewMediaPatientData.CREATOR.createFromParcel(parcel) : null;
            return new NewMediaPatientDetailsAndConsentOutputData(valueOf, newMediaData);
        }

        @Override
        public NewMediaPatientDetailsAndConsentOutputData[] newArray(int size) {
            return new NewMediaPatientDetailsAndConsentOutputData[size];
        }
    };

    public final Integer mediaIndex;

    public final NewMediaPatientData newMediaPatientData;

    /**
     * Bit 1 of mask discards num and bit 2 discards newMediaPatientData; for example mask 3 gives
     * an instance with both fields null, and mask 0 keeps both.
     */
    public NewMediaPatientDetailsAndConsentOutputData(Integer num, NewMediaPatientData newMediaPatientData, int mask) {
        this((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : newMediaPatientData);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof NewMediaPatientDetailsAndConsentOutputData)) {
            return false;
        }

        NewMediaPatientDetailsAndConsentOutputData b = (NewMediaPatientDetailsAndConsentOutputData) object;

        return kotlin.jvm.internal.Intrinsics.areEqual(this.mediaIndex, b.mediaIndex) && kotlin.jvm.internal.Intrinsics.areEqual(this.newMediaPatientData, b.newMediaPatientData);
    }

    @Override
    public final int hashCode() {
        Integer num = this.mediaIndex;
        // Example: index 2 with no patient data gives 2 * 31 + 0 = 62.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;

        NewMediaPatientData newMediaPatientData = this.newMediaPatientData;

        return hashCode + (newMediaPatientData != null ? newMediaPatientData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NewMediaPatientDetailsAndConsentOutputData(mediaIndex=" + this.mediaIndex + ", newMediaPatientData=" + this.newMediaPatientData + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fails with an exception when parcel is null, before anything is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");

        Integer num = this.mediaIndex;

        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The Integer is unboxed here; the preceding flag 1 tells CREATOR to read this value.
            parcel.writeInt(num);
        }

        NewMediaPatientData newMediaPatientData = this.newMediaPatientData;

        if (newMediaPatientData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Writes the nested data inline; CREATOR reads it back with
            // NewMediaPatientData.CREATOR right after its flag.
            newMediaPatientData.writeToParcel(parcel, i);
        }
    }

    public NewMediaPatientDetailsAndConsentOutputData(Integer integer, NewMediaPatientData newMediaPatientData) {
        this.mediaIndex = integer;
        this.newMediaPatientData = newMediaPatientData;
    }
}
