/*
 * Holds state for re-entering PatientDataUploader.uploadPatientData: the last result and a label.
 * j records the result, ORs Integer.MIN_VALUE into label and calls uploadPatientData with null and
 * itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package app.auth.session;

public final class SyncStepAContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final PatientDataUploader patientDataUploader;

    public SyncStepAContinuation(PatientDataUploader patientDataUploader, sb.e_2 completion) {
        super(completion);
        this.patientDataUploader = patientDataUploader;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object uploadPatientData = this.patientDataUploader.uploadPatientData(null, this);
        if (uploadPatientData == tb.a_2.COROUTINE_SUSPENDED) {
            return uploadPatientData;
        }
        return new ob.f_2(uploadPatientData);
    }
}
