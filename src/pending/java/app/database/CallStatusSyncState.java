/*
 * Continuation state for CallStatusSync.syncCallStatus. invokeSuspend stores the resumed value,
 * sets the sign bit of flags and re-enters syncCallStatus with this object.
 */
package app.database;

import app.coroutines.internal.ContinuationImpl;
import app.data.CallLogEntity;
import coroutine.context.Continuation;

public final class CallStatusSyncState extends ContinuationImpl {
    public final CallStatusSync owner;
    public CallStatusSync repository;
    public Object result;
    public int flags;
    public CallLogEntity call;

    public CallStatusSyncState(CallStatusSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CallStatusSync.syncCallStatus(this.owner, null, this);
    }
}
