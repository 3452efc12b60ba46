package app.conversation;

public final class RunCallContinuation8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PatientRemoteDataSource this$0;

    public RunCallContinuation8(final PatientRemoteDataSource patientRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = patientRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchPatients) {
        this.result = fetchPatients;
        this.label |= Integer.MIN_VALUE;
        fetchPatients = this.this$0.fetchPatients(null, this);
        // fetchPatients is re-entered with a null argument; the suspended marker passes through,
        // and a finished value is wrapped in Result.
        if (fetchPatients == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchPatients;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchPatients);
    }
}
