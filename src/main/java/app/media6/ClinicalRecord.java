/*
 * Immutable value for a clinical record: a title, an optional uri, an optional patient id and the
 * record's edit history. equals compares all four fields through Kotlin's null-tolerant areEqual.
 * hashCode folds the same four fields in the same order, so records that are equal also hash
 * alike.
 */
package app.media6;

public final class ClinicalRecord {
    public final String patientId;
    public final String title;
    public final String uri;
    public final EditHistory editHistory;

    public ClinicalRecord(String title, String uri, String patientId, EditHistory editHistoryUIO) {
        this.title = title;
        this.uri = uri;
        this.patientId = patientId;
        this.editHistory = editHistoryUIO;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClinicalRecord)) {
            return false;
        }
        ClinicalRecord clinicalRecordUIO = (ClinicalRecord) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, clinicalRecordUIO.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.uri, clinicalRecordUIO.uri) && kotlin.jvm.internal.Intrinsics.areEqual(this.patientId, clinicalRecordUIO.patientId) && kotlin.jvm.internal.Intrinsics.areEqual(this.editHistory, clinicalRecordUIO.editHistory);
    }

    public final int hashCode() {
        // The hash starts from title, then takes hash * 31 + field for uri, patientId and
        // editHistory in turn, and a null uri or patientId adds 0.
        int titleHash = this.title.hashCode() * 31;
        String uri = this.uri;
        int uriHash = (titleHash + (uri == null ? 0 : uri.hashCode())) * 31;
        String patientId = this.patientId;
        return this.editHistory.hashCode() + ((uriHash + (patientId != null ? patientId.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "ClinicalRecordUIO(title=" + this.title + ", uri=" + this.uri + ", patientId=" + this.patientId + ", editHistoryUIO=" + this.editHistory + ")";
    }
}
