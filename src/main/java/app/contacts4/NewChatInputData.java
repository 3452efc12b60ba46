/*
 * Bundles the four optional inputs for starting a new chat so NewChatResultContract can pass them
 * as one value; any field may be null. Equality, hashing and the text form all follow every field
 * in declaration order and treat null as an ordinary value.
 */
package app.contacts4;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class NewChatInputData {
    public final PatientFileDetails patientFileDetails;
    public final MediaModel media;
    public final NewMediaPatientData newMediaPatientData;
    public final ForwardedMessageData forwardedMessageData;

    public NewChatInputData(PatientFileDetails patientFileDetails, MediaModel mediaModel, NewMediaPatientData newMediaPatientData2, ForwardedMessageData forwardedMessageData2) {
        this.patientFileDetails = patientFileDetails;
        this.media = mediaModel;
        this.newMediaPatientData = newMediaPatientData2;
        this.forwardedMessageData = forwardedMessageData2;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared with null-safe equality, so two instances whose fields are all null
        // are equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewChatInputData)) {
            return false;
        }
        NewChatInputData newChatInputData = (NewChatInputData) other;
        if (!Intrinsics.areEqual(this.patientFileDetails, newChatInputData.patientFileDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.media, (Object) newChatInputData.media)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.newMediaPatientData, (Object) newChatInputData.newMediaPatientData)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.forwardedMessageData, (Object) newChatInputData.forwardedMessageData);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes left to right, counting null as 0 and multiplying by 31 before
        // adding the next field: ((p*31 + m)*31 + n)*31 + f. With every field null the hash is 0.
        // With only forwardedMessageData set it is that field's own hash.
        int i;
        PatientFileDetails patientFileDetails2 = this.patientFileDetails;
        int hashCode = (patientFileDetails2 != null ? patientFileDetails2.hashCode() : 0) * 31;
        MediaModel mediaModel = this.media;
        int hashCode2 = (hashCode + (mediaModel != null ? mediaModel.hashCode() : 0)) * 31;
        NewMediaPatientData newMediaPatientData2 = this.newMediaPatientData;
        int hashCode3 = (hashCode2 + (newMediaPatientData2 != null ? newMediaPatientData2.hashCode() : 0)) * 31;
        ForwardedMessageData forwardedMessageData2 = this.forwardedMessageData;
        if (forwardedMessageData2 != null) {
            i = forwardedMessageData2.hashCode();
        } else {
            i = 0;
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", for example NewChatInputData(patientFileDetails=null,
        // media=null, ...).
        return "NewChatInputData(patientFileDetails=" + this.patientFileDetails + ", media=" + this.media + ", newMediaPatientData=" + this.newMediaPatientData + ", forwardedMessageData=" + this.forwardedMessageData + ")";
    }
}
