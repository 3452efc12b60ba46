package app.consent4;

/**
 * Resume state for PatientDataViewModel.loadPatientData. j re-enters that call with this object.
 */
public final class ConsentRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PatientDataViewModel repository;
    public int labelState;
    public Object lastInput;
    public PatientDataViewModel result;

    public ConsentRepositoryContinuation(PatientDataViewModel repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.lastInput = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.loadPatientData(this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned unwrapped. A finished value is wrapped in a Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
