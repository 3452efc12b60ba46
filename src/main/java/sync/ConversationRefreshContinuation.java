/*
 * Keeps the resume label and pending result for ParticipantFilter.emit, and re-enters emit when
 * resumed.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Another resume frame for ParticipantFilter.emit; it saves no locals.
 */
public final class ConversationRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParticipantFilter this$0;

    public ConversationRefreshContinuation(ParticipantFilter participantFilter, Continuation continuation) {
        super(continuation);
        this.this$0 = participantFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so emit reuses this frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
