/*
 * Immutable input that CreateConversationContract.createIntent turns into extras to open the
 * create-conversation screen. Every field except type may be null. equals compares all six fields.
 * hashCode folds them in declaration order with a multiplier of 31 and counts a null as 0, so
 * equal instances get equal hashes.
 */
package app.ui.dialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class CreateConversationInputData {
    /**
     * Raw list of participants. createIntent copies it into an ArrayList extra only when it is
     * non-null, so its elements have to be Parcelable.
     */
    public final List participants;
    public final MediaModel media;
    public final PatientFileDetails patientFileDetails;
    public final NewMediaPatientData newMediaPatientData;
    public final ForwardedMessageData forwardedMessageData;
    /**
     * The only required field: the constructor rejects null, so hashCode can call type.hashCode()
     * without a check.
     */
    public final ConversationType type;

    public CreateConversationInputData(List list, MediaModel mediaModel, PatientFileDetails patientFileDetails, NewMediaPatientData newMediaPatientData, ForwardedMessageData forwardedMessageData, ConversationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.participants = list;
        this.media = mediaModel;
        this.patientFileDetails = patientFileDetails;
        this.newMediaPatientData = newMediaPatientData;
        this.forwardedMessageData = forwardedMessageData;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateConversationInputData)) {
            return false;
        }
        CreateConversationInputData createConversationInputData = (CreateConversationInputData) other;
        // The first five fields are compared null-aware through areEqual, but type is compared by
        // reference with !=.
        if (!Intrinsics.areEqual(this.participants, createConversationInputData.participants) || !Intrinsics.areEqual(this.media, createConversationInputData.media) || !Intrinsics.areEqual(this.patientFileDetails, createConversationInputData.patientFileDetails) || !Intrinsics.areEqual(this.newMediaPatientData, createConversationInputData.newMediaPatientData) || !Intrinsics.areEqual(this.forwardedMessageData, createConversationInputData.forwardedMessageData) || this.type != createConversationInputData.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List list = this.participants;
        int i = 0;
        // Trace: with all five nullable fields null, every step stays 0, and the result is (0 + 0)
        // * 31 + type.hashCode(), which is just the type's hash.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        MediaModel mediaModel = this.media;
        int hashCode2 = (hashCode + (mediaModel == null ? 0 : mediaModel.hashCode())) * 31;
        PatientFileDetails patientFileDetails = this.patientFileDetails;
        int hashCode3 = (hashCode2 + (patientFileDetails == null ? 0 : patientFileDetails.hashCode())) * 31;
        NewMediaPatientData newMediaPatientData = this.newMediaPatientData;
        int hashCode4 = (hashCode3 + (newMediaPatientData == null ? 0 : newMediaPatientData.hashCode())) * 31;
        ForwardedMessageData forwardedMessageData = this.forwardedMessageData;
        // i keeps its initial 0 when there is no forwarded message, matching the null-as-0 rule of
        // the other fields.
        if (forwardedMessageData != null) {
            i = forwardedMessageData.hashCode();
        }
        return ((hashCode4 + i) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "CreateConversationInputData(participants=" + this.participants + ", media=" + this.media + ", patientFileDetails=" + this.patientFileDetails + ", newMediaPatientData=" + this.newMediaPatientData + ", forwardedMessageData=" + this.forwardedMessageData + ", type=" + this.type + ')';
    }
}
