/*
 * Continuation used to suspend and resume PatientFileViewModel.loadPatientFile. On resume it
 * stores the result, sets the sign bit of label, and re-enters loadPatientFile with null arguments
 * and itself.
 */
package app.ui.patient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PatientFileLoaderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PatientFileViewModel owner;
    public PatientFileViewModel parent;

    public PatientFileLoaderContinuation(PatientFileViewModel patientFileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = patientFileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPatientFile(null, null, null, this);
    }
}
