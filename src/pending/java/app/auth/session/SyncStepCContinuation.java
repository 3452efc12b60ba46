package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming VideoCallRepository.hangUpCall, which is re-entered with this
 * object after it suspends.
 */
public final class SyncStepCContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepCContinuation(VideoCallRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so hangUpCall reuses this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object endVideoCall = this.repository.hangUpCall(null, this);
        // The suspension marker is returned unchanged. Only a result that is ready at once is
        // wrapped in a kotlin.Result.
        if (endVideoCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return endVideoCall;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(endVideoCall);
    }
}
