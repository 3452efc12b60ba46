/*
 * Resumes UserStatusTracker.loadLimits after a suspension, handing back the result through this
 * object so the call continues from its label.
 */
package app.auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoadLimitsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserStatusTracker userStatusTracker;

    public LoadLimitsContinuation(UserStatusTracker userStatusTracker, Continuation continuation) {
        super(continuation);
        this.userStatusTracker = userStatusTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadLimits this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.userStatusTracker.loadLimits(this);
    }
}
