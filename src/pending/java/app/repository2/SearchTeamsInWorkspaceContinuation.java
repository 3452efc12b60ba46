/*
 * Resume hook for TeamRepositoryImpl.searchTeamsInWorkspace. It saves the result, marks label, and
 * calls that method again with two null arguments and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class SearchTeamsInWorkspaceContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    public Object result;
    public int label;

    public SearchTeamsInWorkspaceContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns label 1 into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchTeamsInWorkspace(null, null, this);
    }
}
