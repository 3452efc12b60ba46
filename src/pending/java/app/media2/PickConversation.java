package app.media2;

import app.base.BaseEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

/**
 * Conversation-pick effect. The handler puts patientData into the picker intent as its only extra,
 * then finishes the host activity.
 */
public final class PickConversation extends BaseEffect {
    public final NewMediaPatientData patientData;

    public PickConversation(NewMediaPatientData patientData) {
        this.patientData = patientData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickConversation)) {
            return false;
        }
        return H5.j_2.g(this.patientData, ((PickConversation) obj).patientData);
    }

    @Override
    public final int hashCode() {
        return this.patientData.hashCode();
    }

    @Override
    public final String toString() {
        return "PickConversation(patientData=" + this.patientData + ")";
    }
}
