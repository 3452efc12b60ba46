/*
 * Resume state for PatientDataRepository fetchPatientData. It stores the resumed result, flags
 * label and calls fetchPatientData again on the same repository with a null argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of PatientDataRepository.fetchPatientData.
 */
public final class OwnerStepYContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PatientDataRepository owner;

    public OwnerStepYContinuation(PatientDataRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so step 2 reads 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object fetchPatientData = this.owner.fetchPatientData(null, this);
        // Suspension is returned unchanged; any other value v becomes ResultBox(v).
        return fetchPatientData == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPatientData : new ResultBox(fetchPatientData);
    }
}
