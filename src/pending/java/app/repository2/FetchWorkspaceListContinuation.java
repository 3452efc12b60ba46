/*
 * Resumes a suspended WorkspaceRepositoryImpl.fetchWorkspaceList call: j receives the resumed
 * value, stores it in result, sets label's sign bit and re-enters fetchWorkspaceList with this
 * object.
 */
package app.repository2;

public final class FetchWorkspaceListContinuation extends ub.c_2 {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;


    public FetchWorkspaceListContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.fetchWorkspaceList(null, this);
    }
}
