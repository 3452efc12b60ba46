/*
 * Immutable view state for a successful patient file load, holding the file details that
 * PatientFileStateCoroutine reads to fill the screen. The constructor rejects null details.
 * Equality, hash code and string form depend only on that one field, so two states with equal
 * details compare equal.
 */
package app.ui.patient;

import app.consent.state.ViewState;
import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;

public final class PatientDetailSuccessViewState extends ViewState {
    public final PatientFileDetails patientFileDetails;

    public PatientDetailSuccessViewState(PatientFileDetails patientFileDetails) {
        super();
        ConversationScreensKt.checkParameterNotNull(patientFileDetails, "patientFileDetails");
        this.patientFileDetails = patientFileDetails;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientDetailSuccessViewState)) {
            return false;
        }
        PatientDetailSuccessViewState other = (PatientDetailSuccessViewState) obj;
        if (!ConversationScreensKt.areEqual(this.patientFileDetails, other.patientFileDetails)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.patientFileDetails.hashCode();
    }

    public final String toString() {
        return "PatientDetailSuccessViewState(patientFileDetails=" + this.patientFileDetails + ")";
    }
}
