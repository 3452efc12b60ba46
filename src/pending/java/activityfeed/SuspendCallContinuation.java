/*
 * Suspension state for ActivityFeedViewModel.verifyWorkspaceMembership. The function keeps its
 * progress in label and the fields, and when the awaited call finishes, invokeSuspend re-enters
 * the function with this object.
 */
package activityfeed;

import coroutine.context.Continuation;
import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import result.Result;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public ActivityFeedViewModel L$0;
    public String L$1;
    public final ActivityFeedViewModel function;
    public int label;

    public SuspendCallContinuation(final ActivityFeedViewModel activityFeedViewModel, final Continuation continuation) {
        super(continuation);
        this.function = activityFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved before re-entry so the resumed function can read what it waited for.
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        result = this.function.verifyWorkspaceMembership(null, this);
        // A further suspension is passed up unchanged, and a finished value is wrapped in Result.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
