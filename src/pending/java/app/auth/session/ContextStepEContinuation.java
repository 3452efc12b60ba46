package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import android.content.Context;

/**
 * Holds the state for resuming VideoCallRepository.joinVideoCall, which is re-entered with this
 * object.
 */
public final class ContextStepEContinuation extends ContinuationImpl {
    public Context savedContext;
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public ContextStepEContinuation(VideoCallRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so joinVideoCall reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object joinVideoCall = this.repository.joinVideoCall(null, null, null, this);
        // The suspension marker passes through unwrapped, so the caller can tell suspension apart
        // from a value.
        if (joinVideoCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return joinVideoCall;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(joinVideoCall);
    }
}
