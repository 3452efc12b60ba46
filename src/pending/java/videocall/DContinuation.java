/*
 * Resumption frame for CallViewModel.updateCallToken: on resume it stores the incoming result,
 * sets the top bit of label, and calls updateCallToken on the owner again with two nulls and this
 * frame, returning that call's result.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import coroutine.context.ContinuationHandle;

public final class DContinuation extends ResumableFrame {
    public CallViewModel parent;
    public Object input;
    public Object state;
    public Enum mode;
    public Object result;
    public int label;
    public final CallViewModel owner;

    public DContinuation(CallViewModel callViewModel, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateCallToken(null, null, this);
    }
}
