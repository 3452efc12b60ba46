/*
 * Parcelable input for editing the patient details attached to a media item: optional PatientData,
 * a required media id and an optional description. The parcel layout is a presence flag, the
 * patient data if present, the id, then the description, and CREATOR must read in exactly that
 * order. equals, hashCode and toString cover all three fields.
 */
package app.patient;

import android.os.Parcel;
import android.os.Parcelable;


import app.ui.conversation.ConversationScreensKt;


import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class EditMediaPatientDetailsInputData extends EditPatientDetailsInputData implements Parcelable {

    /**
     * Android looks up this static CREATOR by name when unparcelling, and newArray backs typed
     * array creation.
     */
    public static final Parcelable.Creator<EditMediaPatientDetailsInputData> CREATOR = new Parcelable.Creator<EditMediaPatientDetailsInputData>() {
        @Override
        public EditMediaPatientDetailsInputData createFromParcel(Parcel parcel) {
            // The flagged PatientData is read before the strings but passed to the constructor last.
            PatientData mediaPatientData = parcel.readInt() != 0 ? PatientData.CREATOR.createFromParcel(parcel) : null;
            String readString = parcel.readString();
            // The second string is the description, which writeToParcel writes after the id.
            String readString2 = parcel.readString();
            return new EditMediaPatientDetailsInputData(readString, readString2, mediaPatientData);
        }

        @Override
        public EditMediaPatientDetailsInputData[] newArray(int size) {
            return new EditMediaPatientDetailsInputData[size];
        }
    };
    public final PatientData patientData;
    public final String mediaId;
    public final String mediaDescription;

    /**
     * Only mediaId is null-checked. patientData and mediaDescription may be null, and hashCode and
     * writeToParcel handle both as absent.
     */
    public EditMediaPatientDetailsInputData(String mediaId, String mediaDescription, PatientData patientData) {
        super();
        ConversationScreensKt.checkParameterNotNull(mediaId, "mediaId");
        this.patientData = patientData;
        this.mediaId = mediaId;
        this.mediaDescription = mediaDescription;
    }

    @Override // EditPatientDetailsInputData
    public final PatientData getPatientData() {
        return this.patientData;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditMediaPatientDetailsInputData)) {
            return false;
        }
        EditMediaPatientDetailsInputData editMediaPatientDetailsInputData = (EditMediaPatientDetailsInputData) obj;
        return ConversationScreensKt.areEqual(this.patientData, editMediaPatientDetailsInputData.patientData) && ConversationScreensKt.areEqual(this.mediaId, editMediaPatientDetailsInputData.mediaId) && ConversationScreensKt.areEqual(this.mediaDescription, editMediaPatientDetailsInputData.mediaDescription);
    }

    @Override
    public final int hashCode() {
        PatientData patientData = this.patientData;
        // This uses the 31-multiplier scheme ((patient*31)+id)*31 + description, with 0 for each
        // null field. For example, null patientData and a null description give
        // mediaId.hashCode()*31.
        int m = ((patientData == null ? 0 : patientData.hashCode()) * 31 + this.mediaId.hashCode()) * 31;
        String str = this.mediaDescription;
        return m + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditMediaPatientDetailsInputData(patientData=");
        sb.append(this.patientData);
        sb.append(", mediaId=");
        sb.append(this.mediaId);
        sb.append(", mediaDescription=");
        return sb.append(this.mediaDescription).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        PatientData patientData = this.patientData;
        // A flag of 0 means there is no PatientData. Any nonzero flag makes CREATOR read one
        // before the strings.
        if (patientData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            patientData.writeToParcel(parcel, i);
        }
        parcel.writeString(this.mediaId);
        // Parcel.writeString accepts null, so a null description comes back as null from
        // readString.
        parcel.writeString(this.mediaDescription);
    }
}
