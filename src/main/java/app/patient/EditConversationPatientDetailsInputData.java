/*
 * Parcelable input for editing a conversation's patient details, holding an optional PatientData
 * and a required conversation id. writeToParcel writes a presence flag, then the patient data if
 * present, then the id. CREATOR reads them back in that same order, so the two methods must change
 * together. equals, hashCode and toString cover both fields.
 */
package app.patient;

import android.os.Parcel;
import android.os.Parcelable;


import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class EditConversationPatientDetailsInputData extends EditPatientDetailsInputData implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when rebuilding the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<EditConversationPatientDetailsInputData> CREATOR = new Parcelable.Creator<EditConversationPatientDetailsInputData>() {
        @Override
        public EditConversationPatientDetailsInputData createFromParcel(Parcel parcel) {
            // The flagged PatientData is read before the string but passed to the constructor last.
            PatientData conversationPatientData = parcel.readInt() != 0 ? PatientData.CREATOR.createFromParcel(parcel) : null;
            String readString = parcel.readString();
            return new EditConversationPatientDetailsInputData(readString, conversationPatientData);
        }

        @Override
        public EditConversationPatientDetailsInputData[] newArray(int size) {
            return new EditConversationPatientDetailsInputData[size];
        }
    };
    public final PatientData patientData;
    public final String conversationId;

    /**
     * Only conversationId is null-checked. patient may be null, and hashCode and writeToParcel
     * both handle that case.
     */
    public EditConversationPatientDetailsInputData(String str, PatientData patient) {
        super();
        ConversationScreensKt.checkParameterNotNull(str, "conversationId");
        this.patientData = patient;
        this.conversationId = str;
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
        if (!(obj instanceof EditConversationPatientDetailsInputData)) {
            return false;
        }
        EditConversationPatientDetailsInputData editConversationPatientDetailsInputData = (EditConversationPatientDetailsInputData) obj;
        return ConversationScreensKt.areEqual(this.patientData, editConversationPatientDetailsInputData.patientData) && ConversationScreensKt.areEqual(this.conversationId, editConversationPatientDetailsInputData.conversationId);
    }

    @Override
    public final int hashCode() {
        PatientData patientData = this.patientData;
        // With null patientData the patient term is 0*31, so the hash is just
        // conversationId.hashCode(). Otherwise it is patientData.hashCode()*31 plus the id hash.
        return this.conversationId.hashCode() + ((patientData == null ? 0 : patientData.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "EditConversationPatientDetailsInputData(patientData=" + this.patientData + ", conversationId=" + this.conversationId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        PatientData patientData = this.patientData;
        // A flag of 0 marks absent data. CREATOR treats any nonzero int as present and then reads
        // a PatientData.
        if (patientData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            patientData.writeToParcel(parcel, i);
        }
        // Written after the optional PatientData, because CREATOR reads the string only once that
        // part has been consumed.
        parcel.writeString(this.conversationId);
    }
}
