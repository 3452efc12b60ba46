/*
 * Immutable view state for patient lookup: whether a lookup is in progress, and the patient data
 * list found so far. Equality compares both fields, and hashCode mixes them with the usual 31
 * multiplier.
 */
package app.patient;

import app.consent.state.ViewState;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class LookupPatientState extends ViewState {
    public final boolean isLookingUpPatient;
    public final List patientDataList;

    /**
     * The list comes first in the constructor. patientDataList must be non-null, because hashCode
     * calls it without a check.
     */
    public LookupPatientState(List list, boolean z) {
        this.isLookingUpPatient = z;
        this.patientDataList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookupPatientState)) {
            return false;
        }
        LookupPatientState lookupPatientState = (LookupPatientState) obj;
        return this.isLookingUpPatient == lookupPatientState.isLookingUpPatient && ConversationScreensKt.areEqual(this.patientDataList, lookupPatientState.patientDataList);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean hash values for true and false. For example, a lookup in
        // progress with an empty list gives 1231*31 + 1 = 38162.
        return this.patientDataList.hashCode() + ((this.isLookingUpPatient ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "LookupPatientState(isLookingUpPatient=" + this.isLookingUpPatient + ", patientDataList=" + this.patientDataList + ")";
    }
}
