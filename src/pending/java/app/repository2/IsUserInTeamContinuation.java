/*
 * Resume hook for UserInfoRepositoryImpl.isUserInTeam. It stores the result, flags label, and
 * re-enters isUserInTeam with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class IsUserInTeamContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    public Object result;
    public int label;

    public IsUserInTeamContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 after this OR.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isUserInTeam(null, this);
    }
}
