package app.conversation;

public final class RunCallContinuation9 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PatientRemoteDataSource this$0;

    public RunCallContinuation9(final PatientRemoteDataSource patientRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = patientRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object updatePatient) {
        this.result = updatePatient;
        this.label |= Integer.MIN_VALUE;
        updatePatient = this.this$0.updatePatient(null, this);
        // updatePatient is re-entered with a null argument; suspension propagates unwrapped, and
        // any completed value is wrapped in Result.
        if (updatePatient == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updatePatient;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(updatePatient);
    }
}
