/*
 * Resume state for WorkspaceRepositoryImpl.getLocalWorkspace: invokeSuspend records the resumed
 * value and re-enters getLocalWorkspace with this object.
 */
package app.repository2;

public final class GetLocalWorkspaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;


    public GetLocalWorkspaceContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Setting the sign bit marks a resumption; the id is passed as null because a resumed call
        // reads its saved state, not its parameters.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.getLocalWorkspace(null, this);
    }
}
