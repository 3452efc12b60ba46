package videocall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class ZContinuation extends ContinuationImpl {
    public final VideoCallBaseActivity owner;
    public Object input;
    public int label;

    public ZContinuation(VideoCallBaseActivity callJoiner, Continuation continuation) {
        super(continuation);
        this.owner = callJoiner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // The sign bit marks a resume. confirmJoinCall gets a null argument and must read its
        // state from this frame.
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.owner.confirmJoinCall(null, this);
        // The suspension marker is passed through unwrapped. Any other result is boxed in a
        // kotlin.Result.
        if (object2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object2;
        }
        return ResultBoxing.box(object2);
    }
}
