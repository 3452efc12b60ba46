/*
 * Effect whose patient data the handler passes to pickLauncher; equality compares only that
 * patient data.
 */
package app.media2;

import app.effects.ViewEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class NewMediaConsent extends ViewEffect {
    public final NewMediaPatientData patientData;

    public NewMediaConsent(NewMediaPatientData patientData) {
        this.patientData = patientData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewMediaConsent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, ((NewMediaConsent) obj).patientData);
    }

    @Override
    public final int hashCode() {
        // hashCode reads patientData directly, so it needs a non-null value, unlike the
        // null-tolerant hash in MediaSaved.
        return this.patientData.hashCode();
    }

    @Override
    public final String toString() {
        return "NewMediaConsent(patientData=" + this.patientData + ")";
    }
}
