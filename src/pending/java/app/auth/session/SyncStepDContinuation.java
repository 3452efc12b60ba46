package app.auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming VideoCallRepository.getVideoCall.
 */
public final class SyncStepDContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepDContinuation(VideoCallRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getVideoCall reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getVideoCall(null, this);
    }
}
