/*
 * Resumption frame for CallJoiner.confirmJoinCall: on resume it stores the input, sets the top bit
 * of label, and calls confirmJoinCall on the owner with null and this frame. The suspended marker
 * passes through unchanged; any other result is wrapped in a ResultBox.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import app.coroutine.CoroutineState;
import coroutine.context.ContinuationHandle;
import core.ResultBox;

public final class ZContinuation extends ResumableFrame {
    public final CallJoiner owner;
    public Object input;
    public int label;

    public ZContinuation(CallJoiner callJoiner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callJoiner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.owner.confirmJoinCall(null, this);
        if (object2 == CoroutineState.COROUTINE_SUSPENDED) {
            return object2;
        }
        return new ResultBox(object2);
    }
}
