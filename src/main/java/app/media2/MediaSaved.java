/*
 * Effect carrying optional patient data; the handler sets result 1001 and adds the data as an
 * extra only when it is present.
 */
package app.media2;

import app.effects.ViewEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class MediaSaved extends ViewEffect {
    public final NewMediaPatientData patientData;

    public MediaSaved(NewMediaPatientData patientData) {
        this.patientData = patientData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSaved)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, ((MediaSaved) obj).patientData);
    }

    @Override
    public final int hashCode() {
        // Null patient data hashes to 0, so two effects that both lack data are equal and share a
        // hash.
        return this.patientData == null ? 0 : this.patientData.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaSaved(patientData=" + this.patientData + ")";
    }
}
