/*
 * Resume hook for TeamRepositoryImpl.createTeam that records the result, flags label, and
 * re-enters createTeam with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class CreateTeamContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    public TeamRepositoryImpl parent;
    public Object result;
    public int label;

    public CreateTeamContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // With label 0 this yields Integer.MIN_VALUE itself, -2147483648; the low bits stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createTeam(null, this);
    }
}
