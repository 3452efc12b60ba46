package app.repository2;

public final class LogoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;


    public LogoutContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    /**
     * Records the resumed value and sets label's sign bit, then calls fetchWorkspaceList again
     * with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.fetchWorkspaceList(null, this);
    }
}
