package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming VideoCallRepository.updateCallState.
 */
public final class SyncStepFContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepFContinuation(VideoCallRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so updateCallState reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object updateCallState = this.repository.updateCallState(null, null, this);
        // Only a result that is ready at once is wrapped. The suspension marker is returned as is.
        if (updateCallState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateCallState;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(updateCallState);
    }
}
