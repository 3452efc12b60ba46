package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming PatientDataUploader.uploadPatientData, which is re-entered with
 * this object.
 */
public final class SyncStepAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PatientDataUploader patientDataUploader;

    public SyncStepAContinuation(PatientDataUploader patientDataUploader, Continuation completion) {
        super(completion);
        this.patientDataUploader = patientDataUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so uploadPatientData reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object uploadPatientData = this.patientDataUploader.uploadPatientData(null, this);
        // Only a result that is ready at once is wrapped in a kotlin.Result.
        if (uploadPatientData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadPatientData;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(uploadPatientData);
    }
}
