/*
 * Immutable value holding a patient file's id, creation text, file name and patient UID, with
 * equality, hashing and text output over all four fields. Only id is passed to
 * checkParameterNotNull. The other three may be null, and hashCode counts a null as 0.
 */
package app.patientfile;


import app.ui.conversation.ConversationScreensKt;


public final class PatientFileItem {

    public final String id;

    public final String createdOn;

    public final String fileName;

    public final String patientUID;

    public PatientFileItem(String id, String createdOn, String fileName, String patientUID) {
        ConversationScreensKt.checkParameterNotNull(id, "id");
        this.id = id;
        this.createdOn = createdOn;
        this.fileName = fileName;
        this.patientUID = patientUID;
    }

    /**
     * instanceof is false for null and for other types, so those never compare equal. Otherwise
     * each field is compared pairwise with areEqual.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientFileItem)) {
            return false;
        }
        PatientFileItem patientFileItem = (PatientFileItem) o;
        String id = patientFileItem.id;
        return (((ConversationScreensKt.areEqual(this.id, id) && ConversationScreensKt.areEqual(this.createdOn, patientFileItem.createdOn))
                && ConversationScreensKt.areEqual(this.fileName, patientFileItem.fileName))
                && ConversationScreensKt.areEqual(this.patientUID, patientFileItem.patientUID));
    }

    @Override public final int hashCode() {
        // Combines id, createdOn, fileName and patientUID in that order with multiplier 31, a null
        // field adding 0. With the last three null, for example, the result is id.hashCode() *
        // 29791.
        return (this.patientUID == null ? 0 : this.patientUID.hashCode())
                + ((((this.id.hashCode() * 31) + (this.createdOn == null ? 0 : this.createdOn.hashCode())) * 31)
                + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31;
    }

    @Override public final String toString() {
        // The text starts with the label PatientFileItemUIO and lists all four fields in
        // declaration order.
        StringBuilder sb = new StringBuilder("PatientFileItemUIO(id=");
        sb.append(this.id);
        sb.append(", createdOn=");
        sb.append(this.createdOn);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", patientUID=");
        return sb.append(this.patientUID).append(")").toString();
    }
}
