/*
 * Effect asking the handler to open the conversation picker with this patient data; the handler
 * rejects null data before it builds the intent.
 */
package app.media2;

import app.effects.ViewEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class PickConversation extends ViewEffect {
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, ((PickConversation) obj).patientData);
    }

    @Override
    public final int hashCode() {
        // Like equals, the hash depends only on patientData, and it needs that value to be
        // non-null.
        return this.patientData.hashCode();
    }

    @Override
    public final String toString() {
        return "PickConversation(patientData=" + this.patientData + ")";
    }
}
