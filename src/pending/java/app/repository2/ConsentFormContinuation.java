package app.repository2;

/**
 * Resume state for getPatientFileDetails. j itself sets only result and labelState.
 */
public final class ConsentFormContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PatientFileRepository patientFileRepository;
    public Object result;
    public String patientId;
    public String workspaceId;
    public int labelState;

    public ConsentFormContinuation(PatientFileRepository patientFileRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.patientFileRepository = patientFileRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.patientFileRepository.getPatientFileDetails(null, null, null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned unwrapped. A finished result is wrapped in Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
