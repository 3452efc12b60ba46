package app.media2;

import app.base.BaseEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

/**
 * Consent effect. The handler passes patientData unchanged to the fragment's pickLauncher and
 * leaves the activity open.
 */
public final class NewMediaConsent extends BaseEffect {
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
        return H5.j_2.g(this.patientData, ((NewMediaConsent) obj).patientData);
    }

    @Override
    public final int hashCode() {
        return this.patientData.hashCode();
    }

    @Override
    public final String toString() {
        return "NewMediaConsent(patientData=" + this.patientData + ")";
    }
}
