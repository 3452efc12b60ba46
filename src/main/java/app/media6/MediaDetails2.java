/*
 * Immutable snapshot of one media item's details: its id, description, patient data, consent form,
 * export lists, creator, editors, permission flags and media type. copy builds a new snapshot from
 * an existing one and swaps in only the description and patient data that its bit mask lets
 * through. It then re-checks the fields that must not be null. equals and hashCode both walk every
 * field in constructor order, so snapshots that differ in any field compare unequal.
 */
package app.media6;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

public final class MediaDetails2 {
    public final EditHistory createdBy;
    public final String currentUserId;
    public final String description;
    public final List editedBy;
    public final List exportToClinicalRecord;
    public final List exportedIntegrationIdList;
    public final MediaType mediaType;
    public final String mediaId;
    public final boolean isEditable;
    public final boolean isImported;
    public final boolean isRemovable;
    public final boolean canBeExported;
    public final PatientData patientData;
    public final ConsentForm consentForm;

    public MediaDetails2(String mediaId, String description, String currentUserId, boolean canBeExported, boolean isEditable, PatientData patientData, List exportedIntegrationIdList, List exportToClinicalRecord, ConsentForm consentForm, boolean isImported, EditHistory createdBy, List editedBy, boolean isRemovable, MediaType mediaType) {
        // Only mediaId and mediaType are null-checked here, so direct construction accepts null
        // lists, createdBy or patientData, which copy would reject.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaId = mediaId;
        this.description = description;
        this.currentUserId = currentUserId;
        this.canBeExported = canBeExported;
        this.isEditable = isEditable;
        this.patientData = patientData;
        this.exportedIntegrationIdList = exportedIntegrationIdList;
        this.exportToClinicalRecord = exportToClinicalRecord;
        this.consentForm = consentForm;
        this.isImported = isImported;
        this.createdBy = createdBy;
        this.editedBy = editedBy;
        this.isRemovable = isRemovable;
        this.mediaType = mediaType;
    }

    // A set bit 0x2 keeps the current description, a set bit 0x20 keeps the current patient data.
    public static MediaDetails2 copy(MediaDetails2 details, String description, PatientData patientData, int mask) {
        // Every field other than description and patientData is taken from details by reference,
        // so the new instance shares the original's lists and objects.
        String mediaId = details.mediaId;
        // A clear 0x2 bit takes the passed description. For example, mask 0x22 keeps both old
        // values and yields a copy equal to details, while mask 0 takes both arguments.
        String newDescription = (mask & 2) != 0 ? details.description : description;
        String currentUserId = details.currentUserId;
        boolean canBeExported = details.canBeExported;
        boolean isEditable = details.isEditable;
        PatientData newPatientData;
        // A clear 0x20 bit takes the passed patientData, and a null value there fails the check
        // below.
        if ((mask & 0x20) != 0) {
            newPatientData = details.patientData;
        } else {
            newPatientData = patientData;
        }
        List exportedIntegrationIdList = details.exportedIntegrationIdList;
        List exportToClinicalRecord = details.exportToClinicalRecord;
        ConsentForm consentForm = details.consentForm;
        boolean isImported = details.isImported;
        EditHistory createdBy = details.createdBy;
        List editedBy = details.editedBy;
        boolean isRemovable = details.isRemovable;
        MediaType mediaType = details.mediaType;
        // These checks run only after every value is gathered, so a null in the chosen patient
        // data, either list, createdBy, editedBy or mediaType throws before any instance is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPatientData, "patientData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportedIntegrationIdList, "exportedIntegrationIdList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportToClinicalRecord, "exportToClinicalRecord");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdBy, "createdBy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editedBy, "editedBy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        // The arguments follow the constructor's order, which differs from the order of the field
        // declarations.
        return new MediaDetails2(mediaId, newDescription, currentUserId, canBeExported, isEditable, newPatientData, exportedIntegrationIdList, exportToClinicalRecord, consentForm, isImported, createdBy, editedBy, isRemovable, mediaType);
    }

    /**
     * Fields are compared in constructor order and the method returns at the first mismatch.
     * Objects go through areEqual, booleans through !=, and mediaType by reference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaDetails2)) {
            return false;
        }
        MediaDetails2 mediaDetails2 = (MediaDetails2) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mediaId, mediaDetails2.mediaId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, mediaDetails2.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentUserId, mediaDetails2.currentUserId) || this.canBeExported != mediaDetails2.canBeExported || this.isEditable != mediaDetails2.isEditable) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, mediaDetails2.patientData)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exportedIntegrationIdList, mediaDetails2.exportedIntegrationIdList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exportToClinicalRecord, mediaDetails2.exportToClinicalRecord)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.consentForm, mediaDetails2.consentForm) || this.isImported != mediaDetails2.isImported) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdBy, mediaDetails2.createdBy)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.editedBy, mediaDetails2.editedBy) || this.isRemovable != mediaDetails2.isRemovable) {
            return false;
        }
        if (this.mediaType != mediaDetails2.mediaType) {
            return false;
        }
        return true;
    }

    /**
     * Each step computes hash * 31 + next field, in constructor order. Booleans add 1231 for true
     * and 1237 for false, matching Boolean.hashCode, and a null description, currentUserId or
     * consentForm adds 0.
     */
    public int hashCode() {
        int mediaIdHash = this.mediaId.hashCode() * 31;
        String description = this.description;
        int descriptionHash = (mediaIdHash + (description == null ? 0 : description.hashCode())) * 31;
        String currentUserId = this.currentUserId;
        int flagsHash = (((((descriptionHash + (currentUserId == null ? 0 : currentUserId.hashCode())) * 31) + (this.canBeExported ? 1231 : 1237)) * 31) + (this.isEditable ? 1231 : 1237)) * 31;
        // patientData, both export lists and consentForm are folded in here, and the running value
        // is then multiplied by 31 before isImported is added.
        int consentHash = ((((((this.patientData.hashCode() + flagsHash) * 31) + this.exportedIntegrationIdList.hashCode()) * 31 + this.exportToClinicalRecord.hashCode()) * 31) + (this.consentForm != null ? this.consentForm.hashCode() : 0)) * 31;
        // The last terms are createdBy, editedBy, isRemovable and finally mediaType, which is
        // added without a further multiply.
        return this.mediaType.hashCode() + (((((this.createdBy.hashCode() + ((consentHash + (this.isImported ? 1231 : 1237)) * 31)) * 31) + this.editedBy.hashCode()) * 31 + (this.isRemovable ? 1231 : 1237)) * 31);
    }

    public String toString() {
        return "MediaDetailsUIO(mediaId=" + this.mediaId + ", description=" + this.description + ", currentUserId=" + this.currentUserId + ", canBeExported=" + this.canBeExported + ", isEditable=" + this.isEditable + ", patientData=" + this.patientData + ", exportedIntegrationIdList=" + this.exportedIntegrationIdList + ", exportToClinicalRecord=" + this.exportToClinicalRecord + ", consentForm=" + this.consentForm + ", isImported=" + this.isImported + ", createdBy=" + this.createdBy + ", editedBy=" + this.editedBy + ", isRemovable=" + this.isRemovable + ", mediaType=" + this.mediaType + ")";
    }
}
