/*
 * Resume hook for UserInfoRepositoryImpl.setWorkspaceNotificationEnabled. It records the result,
 * sets label's sign bit, and re-enters that method with false and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class SetWorkspaceNotificationContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    public Object value;
    public boolean enabled;
    public Object result;
    public int label;

    public SetWorkspaceNotificationContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // false is passed on every resume; the enabled and value fields are not consulted here.
        return this.repository.setWorkspaceNotificationEnabled(false, this);
    }
}
