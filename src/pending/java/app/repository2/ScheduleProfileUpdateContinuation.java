/*
 * Resume hook for UserInfoRepositoryImpl.scheduleProfileUpdate. resumeWith records the result,
 * flags label, and calls scheduleProfileUpdate again with this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ScheduleProfileUpdateContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    public boolean enabled;
    public UserInfoRepositoryImpl parent;
    public Object result;
    public int label;

    public ScheduleProfileUpdateContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The flag argument is always false on resume; the enabled field is not read here.
        return this.repository.scheduleProfileUpdate(false, this);
    }
}
