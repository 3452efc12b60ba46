/*
 * Continuation for WorkspaceRemoteDataSource.createWorkspace. j records the resume value in
 * result, sets label's sign bit and calls createWorkspace(null, this). A COROUTINE_SUSPENDED
 * marker is passed through; any other value comes back wrapped in a new ob.f_2.
 */
package app.conversation;

public final class ContinuationA extends ub.c_2 {
    public Object result;
    public int label;
    public final WorkspaceRemoteDataSource workspaceRemoteDataSource;

    public ContinuationA(WorkspaceRemoteDataSource workspaceRemoteDataSource, sb.e_2 continuation) {
        super(continuation);
        this.workspaceRemoteDataSource = workspaceRemoteDataSource;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object workspace = this.workspaceRemoteDataSource.createWorkspace(null, this);
        return workspace == tb.a_2.COROUTINE_SUSPENDED ? workspace : new ob.f_2(workspace);
    }
}
