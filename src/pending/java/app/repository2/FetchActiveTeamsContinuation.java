/*
 * Resume hook for TeamRepositoryImpl.fetchActiveTeams that saves the result, flags label, and
 * re-enters fetchActiveTeams with two null arguments and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class FetchActiveTeamsContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    /**
     * teamId, value and workspaceId are left for other code to fill; resumeWith writes only result
     * and label.
     */
    public String teamId;
    public Object value;
    public String workspaceId;
    public Object result;
    public int label;

    public FetchActiveTeamsContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchActiveTeams(null, null, this);
    }
}
