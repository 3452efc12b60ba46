package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import android.content.Context;

/**
 * Holds the state for resuming VideoCallRepository.leaveVideoCall, which is re-entered with this
 * object.
 */
public final class ContextStepGContinuation extends ContinuationImpl {
    public Context savedContext;
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public ContextStepGContinuation(VideoCallRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so leaveVideoCall reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object leaveVideoCall = this.repository.leaveVideoCall(null, null, this);
        // The suspension marker passes through unwrapped, so the caller can tell suspension apart
        // from a value.
        if (leaveVideoCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return leaveVideoCall;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(leaveVideoCall);
    }
}
