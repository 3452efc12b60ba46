/*
 * Resumption frame for WorkspaceRepositoryImpl.fetchCompanyWorkspaces: it holds the repository,
 * the last resumed value and the label across suspensions, and invokeSuspend routes each resume
 * back into that method.
 */
package app.repository2;

public final class FetchCompanyWorkspacesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;


    public FetchCompanyWorkspacesContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    /**
     * Saves the resumed value, sets label's sign bit and calls fetchCompanyWorkspaces again with
     * this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // The first argument is passed as null; the frame stores nothing to supply it.
        return this.repository.fetchCompanyWorkspaces(null, this);
    }
}
