/*
 * Continuation for WorkspaceRepositoryImpl.createWorkspace. A resume stores the outcome and calls
 * createWorkspace again with itself.
 */
package app.repository2;

public final class SessionContinuation extends ub.c_2 {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;
    public Object value;


    public SessionContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl , sb.e_2 continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object createWorkspace = this.repository.createWorkspace(null, this);
        // Only the suspension marker is returned as is; any other result is wrapped in a new
        // ob.f_2.
        if (createWorkspace == tb.a_2.COROUTINE_SUSPENDED) {
            return createWorkspace;
        }
        return new ob.f_2(createWorkspace);
    }
}
