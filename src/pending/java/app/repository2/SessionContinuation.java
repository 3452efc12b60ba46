package app.repository2;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;
    public Object value;


    public SessionContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl , kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    /**
     * A COROUTINE_SUSPENDED result goes back unwrapped. Any other createWorkspace result is
     * wrapped in a Result, so callers must check for the marker first.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object createWorkspace = this.repository.createWorkspace(null, this);
        if (createWorkspace == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createWorkspace;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(createWorkspace);
    }
}
