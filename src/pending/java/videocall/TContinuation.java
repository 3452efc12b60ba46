/*
 * Resumption frame for CallJoiner.findAndResumeOngoingCall: on resume it stores the input, sets
 * the top bit of label, and calls that static method with the owner and this frame. A
 * COROUTINE_SUSPENDED answer is passed up as is; any other answer is wrapped in a new ResultBox.
 */
package videocall;

import app.coroutines.internal.ResumableFrame;
import app.coroutine.CoroutineState;
import coroutine.context.ContinuationHandle;
import core.ResultBox;

public final class TContinuation extends ResumableFrame {
    public CallJoiner stateOwner;
    public Object input;
    public int label;
    public final CallJoiner owner;

    public TContinuation(CallJoiner callJoiner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = callJoiner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        object = CallJoiner.findAndResumeOngoingCall(this.owner, this);
        if (object == CoroutineState.COROUTINE_SUSPENDED) {
            return object;
        }
        return new ResultBox(object);
    }
}
