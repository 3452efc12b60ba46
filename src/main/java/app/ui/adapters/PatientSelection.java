/*
 * Holds patient data together with a mutable selected flag, with value equality over both fields.
 * A new selection always starts unselected.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class PatientSelection {
    /**
     * Mutable, yet part of equals and hashCode, so toggling it changes both results for the same
     * object.
     */
    public boolean isSelected;
    public final PatientData patientData;

    public PatientSelection(PatientData patientData) {
        ConversationScreensKt.checkParameterNotNull(patientData, "patientData");
        this.isSelected = false;
        this.patientData = patientData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientSelection)) {
            return false;
        }
        PatientSelection patientSelection = (PatientSelection) obj;
        if (this.isSelected != patientSelection.isSelected) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.patientData, patientSelection.patientData);
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.isSelected) {
            i = 1231;
        } else {
            i = 1237;
        }
        // The flag's hash (1231 if true, 1237 if false) times 31, plus the data's hash. An
        // unselected item therefore adds 1237 × 31 = 38347.
        return this.patientData.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return "PatientDataSelection(isSelected=" + this.isSelected + ", patientData=" + this.patientData + ")";
    }
}
