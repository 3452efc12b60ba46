package videocall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class TContinuation extends ContinuationImpl {
    public VideoCallBaseActivity stateOwner;
    public Object input;
    public int label;
    public final VideoCallBaseActivity owner;

    public TContinuation(VideoCallBaseActivity callJoiner, Continuation continuation) {
        super(continuation);
        this.owner = callJoiner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // The sign bit marks this frame as a resume for findAndResumeOngoingCall, which receives
        // this frame in place of fresh state.
        this.label |= Integer.MIN_VALUE;
        // The result is wrapped in a kotlin.Result unless the call suspended, in which case the
        // suspension marker is returned unchanged so the caller suspends too.
        object = VideoCallBaseActivity.findAndResumeOngoingCall(this.owner, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBoxing.box(object);
    }
}
