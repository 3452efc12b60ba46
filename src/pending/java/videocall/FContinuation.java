/*
 * Resumption frame for CallViewModel.startCall: on resume it records the result, sets the top bit
 * of label, and re-enters startCall on the owner with two nulls and this frame, returning what
 * startCall returns.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import coroutine.context.ContinuationHandle;

public final class FContinuation extends ResumableFrame {
    public CallViewModel parent;
    public Object input;
    public Object state;
    public Object result;
    public final CallViewModel owner;
    public int label;

    public FContinuation(CallViewModel callViewModel, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startCall(null, null, this);
    }
}
