package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state for resuming ParticipantFilter.emit after a suspension.
 */
public final class SessionStepHContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParticipantFilter participantFilter;

    public SessionStepHContinuation(ParticipantFilter participantFilter, Continuation continuation) {
        super(continuation);
        this.participantFilter = participantFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.participantFilter.emit(null, this);
    }
}
