/*
 * Carries a new consent form's result, a PatientData and a workspace id, through a Parcel so it
 * can travel as an intent extra. writeToParcel and CREATOR must stay in step: the patient data is
 * written and read first, then the workspace id string. Equality and hashing use both fields.
 */
package app.consent4;

import android.os.Parcel;
import android.os.Parcelable;


import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class NewConsentOutputData implements Parcelable {
    public static final Parcelable.Creator<NewConsentOutputData> CREATOR = new Parcelable.Creator<NewConsentOutputData>() {
        @Override
        public NewConsentOutputData createFromParcel(Parcel parcel) {
            // The read order mirrors writeToParcel, and swapping these two reads would misparse
            // every parcel. The constructor takes the workspace id first, which differs from the
            // parcel order.
            PatientData patientData = PatientData.CREATOR.createFromParcel(parcel);
            String readString = parcel.readString();
            return new NewConsentOutputData(readString, patientData);
        }

        @Override
        public NewConsentOutputData[] newArray(int size) {
            return new NewConsentOutputData[size];
        }
    };
    public final PatientData patientData;
    public final String workspaceId;

    /**
     * A null argument makes this throw, so both fields are never null afterwards; hashCode depends
     * on that.
     */
    public NewConsentOutputData(String workspaceId, PatientData patientData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientData, "patientData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        this.patientData = patientData;
        this.workspaceId = workspaceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewConsentOutputData)) {
            return false;
        }
        NewConsentOutputData newConsentOutputData = (NewConsentOutputData) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, newConsentOutputData.patientData) && kotlin.jvm.internal.Intrinsics.areEqual(this.workspaceId, newConsentOutputData.workspaceId);
    }

    public int hashCode() {
        // For example, a workspace hash of 5 and a patient hash of 2 give 5 + 2 * 31 = 67.
        return this.workspaceId.hashCode() + (this.patientData.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "NewConsentFormOutputData(patientData=" + this.patientData + ", workspaceId=" + this.workspaceId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        this.patientData.writeToParcel(parcel, i);
        parcel.writeString(this.workspaceId);
    }
}
