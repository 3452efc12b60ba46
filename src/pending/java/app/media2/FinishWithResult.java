package app.media2;

import java.util.List;

import app.base.BaseEffect;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

/**
 * Effect that ends the screen with result 1002. Both fields are checked for null on construction.
 */
public final class FinishWithResult extends BaseEffect {
    public final NewMediaPatientData patientData;
    public final List<String> mediasToBeDeleted;

    public FinishWithResult(NewMediaPatientData patientData, List<String> mediasToBeDeleted) {
        super();
        H5.j_2.l(patientData, "patientData");
        H5.j_2.l(mediasToBeDeleted, "mediasToBeDeleted");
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
        return H5.j_2.g(this.patientData, other.patientData) && H5.j_2.g(this.mediasToBeDeleted, other.mediasToBeDeleted);
    }

    /**
     * For example, a patientData hash of 2 and a list hash of 5 give 5 + 2 * 31 = 67.
     */
    @Override
    public final int hashCode() {
        return this.mediasToBeDeleted.hashCode() + (this.patientData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Finish(patientData=" + this.patientData + ", mediasToBeDeleted=" + this.mediasToBeDeleted + ")";
    }
}
