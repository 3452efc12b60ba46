/*
 * Resumption frame for CallViewModel.handleTokenResult: on resume it stores the result, sets the
 * top bit of label, and calls handleTokenResult on the owner again with null, false, null and this
 * frame, returning whatever that call returns.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import coroutine.context.ContinuationHandle;

public final class BContinuation extends ResumableFrame {
    public Object input;
    public Object result;
    public int label;
    public final CallViewModel owner;

    public BContinuation(CallViewModel callViewModel, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleTokenResult(null, false, null, this);
    }
}
