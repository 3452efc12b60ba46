/*
 * Resumption frame for CallViewModel.isCallOngoing: on resume it keeps the incoming result, sets
 * the top bit of label, and re-enters isCallOngoing on the owner with a null argument and this
 * frame, returning that call's answer.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import coroutine.context.ContinuationHandle;

public final class CContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public final CallViewModel owner;

    public CContinuation(CallViewModel callViewModel, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCallOngoing(null, this);
    }
}
