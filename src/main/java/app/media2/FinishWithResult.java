/*
 * Effect carrying patient data and a list of media paths to delete, which MediaManageEffectHandler
 * turns into an activity result with both values as extras. Both fields must be non-null, and
 * equality compares them by value.
 */
package app.media2;

import java.util.List;

import app.effects.ViewEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class FinishWithResult extends ViewEffect {
    public final NewMediaPatientData patientData;
    public final List<String> mediasToBeDeleted;

    public FinishWithResult(NewMediaPatientData patientData, List<String> mediasToBeDeleted) {
        super();
        // Rejects null for either argument, so neither field can be null once the object is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientData, "patientData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediasToBeDeleted, "mediasToBeDeleted");
        this.patientData = patientData;
        this.mediasToBeDeleted = mediasToBeDeleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishWithResult)) {
            return false;
        }
        FinishWithResult other = (FinishWithResult) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.patientData, other.patientData) && kotlin.jvm.internal.Intrinsics.areEqual(this.mediasToBeDeleted, other.mediasToBeDeleted);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as patientData times 31 plus the list hash; for example, 2 and 5
        // give 2*31 + 5 = 67, consistent with equals.
        return this.mediasToBeDeleted.hashCode() + (this.patientData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Finish(patientData=" + this.patientData + ", mediasToBeDeleted=" + this.mediasToBeDeleted + ")";
    }
}
