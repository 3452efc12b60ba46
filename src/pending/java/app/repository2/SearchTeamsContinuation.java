/*
 * Resume hook for TeamRepositoryImpl.searchTeams that stores the result, flags label, and
 * re-enters searchTeams with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class SearchTeamsContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    public Object result;
    public int label;

    public SearchTeamsContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 3 becomes -2147483645 with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchTeams(null, this);
    }
}
