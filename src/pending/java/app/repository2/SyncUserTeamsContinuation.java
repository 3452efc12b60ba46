/*
 * Resume hook for TeamRepositoryImpl.syncUserTeams that saves the result, marks label, and
 * re-enters syncUserTeams with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class SyncUserTeamsContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    /**
     * teamId, parent and workspaceId are public mutable slots that this class never writes.
     */
    public String teamId;
    public TeamRepositoryImpl parent;
    public String workspaceId;
    public Object result;
    public int label;

    public SyncUserTeamsContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncUserTeams(null, this);
    }
}
